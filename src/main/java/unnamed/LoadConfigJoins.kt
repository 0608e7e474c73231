package unnamed

import androidx.compose.runtime.MutableState

/*
 * Names the sample screen's effect bodies (LoadConfigSuspendLambda variants 1-3) use, joined to the
 * app's states.
 */

/**
 * A value the effect bodies and the meal jobs read and set (getValue/setValue): the screen's states
 * (bp1) and the view models' ObservableStates.
 */
interface MutableLiveData<T> : MutableState<T>

/** A Compose state as the effect bodies take it. */
fun <T> MutableLiveData(state: MutableState<T>): MutableLiveData<T> =
    @Suppress("UNCHECKED_CAST") (state as? MutableLiveData<T>) ?: object : MutableLiveData<T>, MutableState<T> by state {}
