package unnamed

import androidx.lifecycle.ViewModel

/** The order records kept in step with the server. */
class OrderSyncOwner : ViewModel()
