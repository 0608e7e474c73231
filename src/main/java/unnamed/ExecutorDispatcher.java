/*
 * Adapts an Executor so that n0 runs blocks on it, r schedules a delayed block and w delays a
 * continuation. Delayed work uses the executor only when it is a ScheduledExecutorService.
 * Otherwise, or when scheduling is rejected, the work falls back to y20.v. Any rejection first
 * cancels the job in the given context with a CancellationException whose cause is the
 * RejectedExecutionException. Equality, hashing and toString all follow the wrapped executor.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends de0 implements b40 {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      // With this policy a cancelled delayed task is taken off the pool's queue at once instead of
      // waiting there until its delay runs out.
      if (executor instanceof ScheduledThreadPoolExecutor) {
         ((ScheduledThreadPoolExecutor)executor).setRemoveOnCancelPolicy(true);
      }

   }

   @Override
   public final void close() {
      // Only an ExecutorService can be shut down; a plain Executor is left running. shutdown lets
      // tasks already queued finish but accepts no new ones.
      Executor executor = this.executor;
      ExecutorService service;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final boolean equals(Object other) {
      // Two dispatchers are equal only when they wrap the very same executor instance, which
      // matches the identity hash below.
      return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final void n0(rz context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException e) {
         // After the cancellation is reported to the context through b53.m, the block is still
         // handed to g30.o, so it runs even though this executor refused it.
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         b53.m(context, cancellation);
         m30 dispatcher = u70.a;
         g30.o.n0(context, block);
      }

   }

   @Override
   public final Executor q0() {
      return this.executor;
   }

   @Override
   public final c80 r(long timeMillis, t13 block, rz context) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService service;
      if (executor instanceof ScheduledExecutorService) {
         service = (ScheduledExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         try {
            // On rejection the future stays null, so after the cancellation is reported the call
            // below falls back to y20.v.
            future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            b53.m(context, cancellation);
         }
      }

      if (future != null) {
         return new b80(future);
      }
      return y20.v.r(timeMillis, block, context);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final void w(long timeMillis, co continuation) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService service;
      if (executor instanceof ScheduledExecutorService) {
         service = (ScheduledExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         // The task handed to the scheduler wraps this dispatcher and the continuation. The
         // continuation's context is the one that a rejection cancels.
         f3 resumeTask = new f3(6, this, continuation, false);
         rz context = continuation.q;
         try {
            future = service.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            b53.m(context, cancellation);
         }
      }

      if (future != null) {
         // The scheduled future is attached to the continuation through xn. When there is no
         // future, y20.v performs the delay instead.
         continuation.v(new xn(0, future));
      } else {
         y20.v.w(timeMillis, continuation);
      }

   }
}
