package unnamed

abstract class TimedCalls {
    companion object {

        /**
         * Created once with the companion and shared by every caller.
         */
        val sharedPool: SharedPool = SharedPool(4)
        val sharedLock: SharedLock = SharedLock()
        val sharedQueue: SharedQueue = SharedQueue(1)
        val sharedClock: SharedClock = SharedClock()

        /**
         * Runs a [RunStep] on the runner at default priority, then packs the value
         * the step recorded in its holder.
         */
        suspend fun measureElapsed(runner: PriorityRunner, amount: Long): PackedValue {


            val holder = ValueHolder();
            val step = RunStep(runner, amount, holder, null, 4)
            runner.run(RunPriority.Default, step)
            // The holder is read only after runner.run returns, so the step must have recorded its
            // value by then.
            val packed = runner.pack(holder.value)
            return packed
        }

        fun newSession(source: SessionSource, mode: SessionMode, flagA: Boolean, flagB: Boolean, item: NodeItem): SessionModifier {
            // Flags and item are passed through unchanged.
            return SessionNodeElement(source, mode, flagA, flagB, item)
        }
    }
}
