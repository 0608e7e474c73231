/*
 * Keeps a LoadScope and a LoadTask and, for variant 0, turns them into coroutine work. create
 * builds a LoadConfigSuspendLambda from them with the given continuation and stores the create()
 * argument in first. invoke runs create and then invokeSuspend. invokeSuspend launches two
 * LoadConfigBlock coroutines in the scope held in first.
 */
package unnamed;

/**
 * Variant 0 of LoadConfigSuspendLambda, a library lambda R8 merged into it (two LoadConfigBlock
 * jobs launched in the create() argument's scope), moved here word for word. Not in the build; no
 * app job reaches it. The cases read the locals LoadConfigSuspendLambda's methods set up.
 */
final class LoadConfigSuspendLambdaLibraryCases {
    /**
     * The constructor shown sets this to 0 and the field is final, so only the case 0 paths are
     * reached through it.
     */
    public final int variant;
    /**
     * This field is not final because create writes it on the new instance after construction, and
     * invokeSuspend reads it afterwards.
     */
    public Object first;
    public final Object second;
    public final Object third;

    /**
     * first starts out null, and only create() fills it.
     */
    LoadConfigSuspendLambdaLibraryCases(LoadScope loadScope, LoadTask loadTask, Continuation continuation) {
        this.variant = 0;
        this.second = loadScope;
        this.third = loadTask;
    }

    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                // Only variant 0 keeps the create() argument. It is stored in first and later used
                // as the coroutine scope.
                LoadConfigSuspendLambda loadConfigSuspendLambda = new LoadConfigSuspendLambda((LoadScope) secondValue, (LoadTask) thirdValue, continuation);
                loadConfigSuspendLambda.first = value;
                return loadConfigSuspendLambda;
        }
    }

    public final Object invoke(Object scope, Object completion) {
        switch (variant) {
            case 0:
                // Only variant 0 returns what invokeSuspend produced, which is the second launched
                // job. The other variants always return Unit.
                return ((LoadConfigSuspendLambda) create(coroutineScopeRef, continuation)).invokeSuspend(unit);
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any captured state
                // is used.
                ResultKt.throwOnFailure(result);
                CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.first;
                LoadScope loadScope = (LoadScope) secondValue;
                LoadTask loadTask = (LoadTask) thirdValue;
                // Both LoadConfigBlock jobs run concurrently in the same scope. Only the second
                // job is returned.
                BuildersKt.launch(coroutineScopeRef, null, new LoadConfigBlock(loadScope, loadTask, null, 1), 1);
                return BuildersKt.launch(coroutineScopeRef, null, new LoadConfigBlock(loadScope, loadTask, null, 2), 1);
        }
    }
}
