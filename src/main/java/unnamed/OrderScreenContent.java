/*
 * Composable content for the main activity, with two bodies chosen by variant. Variant 0 wraps a
 * variant-1 instance in the app theme and launches a startup coroutine on the activity's scope.
 * The other body remembers the screen's state cells and shows an error dialog while an error
 * message is set. It then gets a config view model, launches a permission coroutine, and shows an
 * account picker, then either a login screen or the sample screen. The action objects created here
 * capture those remembered cells, so user input flows back through the cells into the next
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.vellerix.sample.MainActivity;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ReflectionFactory;

import java.util.List;

public final class OrderScreenContent implements SuspendFunction2 {
   /**
    * 0 selects the themed wrapper; any other value selects the screen body.
    */
   public final int variant;
   public final MainActivity activity;
   public final CoroutineScopeHolder model;

   public OrderScreenContent(MainActivity activity, CoroutineScopeHolder model, int variant) {
      this.variant = variant;
      this.activity = activity;
      this.model = model;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            int stable = MainActivity.$stable;
            // shouldExecute decides from the low bits of changed whether the body must run.
            // Otherwise skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               MainActivity activity = this.activity;
               // The nested instance gets variant 1 and the same activity and model, so the
               // theme's content is the screen body.
               MainActivityKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-1245841367, new OrderScreenContent(activity, this.model, 1), composer), composer, 384);
               ComposeUtils.runOnStartup(activity.scope, null, new StartupCoroutine(activity, null, 1), 3);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            int stable = MainActivity.$stable;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Each remember block reads the next slot and builds its value only when the slot
               // holds EMPTY. Slots are positional, so adding, removing, reordering or
               // conditionally skipping a block shifts every later slot onto the wrong value.
               Object empty = ComposerSentinels.EMPTY;
               Object slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(slot);
               }

               MutableState showLogin = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(slot);
               }

               MutableState showAccountPicker = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  // showLogin and showAccountPicker start false, and accounts starts as an empty
                  // list.
                  slot = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE);
                  composer.updateRememberedValue(slot);
               }

               MutableState accounts = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(null);
                  composer.updateRememberedValue(slot);
               }

               // selectedId and selectedName both start null; further down they are read as a Long
               // and a String.
               MutableState selectedId = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(null);
                  composer.updateRememberedValue(slot);
               }

               MutableState selectedName = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(null);
                  composer.updateRememberedValue(slot);
               }

               // The error dialog below is shown while errorMessage is non-null.
               MutableState errorMessage = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(slot);
               }

               // The two permission flags start false. They are handed to
               // CameraPermissionCoroutine and read for SampleScreen.
               MutableState permissionGranted = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(slot);
               }

               MutableState permissionRequested = (MutableState) slot;
               slot = composer.rememberedValue();
               if (slot == empty) {
                  slot = SnapshotStateKt.mutableStateOf(null);
                  composer.updateRememberedValue(slot);
               }

               // statusText is only read, as SampleScreen's status argument; no action built here
               // captures it.
               State statusText = (MutableState) slot;
               // Each branch opens a group with its own key, so the dialog's slots stay apart from
               // the no-dialog case. The empty else group keeps the group structure the same
               // shape.
               if (errorMessage.getValue() != null) {
                  composer.startReplaceableGroup(-2046945561);
                  slot = composer.rememberedValue();
                  if (slot == empty) {
                     // Remembered without change keys because it captures only errorMessage, which
                     // is itself a remembered cell.
                     slot = new ClearErrorAction(errorMessage, 8);
                     composer.updateRememberedValue(slot);
                  }

                  // The title and body lambdas both read errorMessage; rememberComposableLambda
                  // keeps their identity across recompositions.
                  PageLayout.render((Direction) slot, ComposableLambdaKt.rememberComposableLambda(1005630076, new ContentLambda(errorMessage, 0), composer), null, null, ComposableLambdaKt.staticLambda, ComposableLambdaKt.rememberComposableLambda(332716631, new ContentLambda(errorMessage, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                  composer.endReplaceableGroup(false);
               } else {
                  composer.startReplaceableGroup(-2046343975);
                  composer.endReplaceableGroup(false);
               }

               // This group is closed by the endReplaceableGroup call just after the view model is
               // obtained.
               composer.startGroup(1729797275, 0, null, null);
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
               // Without an owner no view model can be created. So this lookup and the later one
               // both report through reportIllegalState, and the method returns null instead of
               // Unit if that call returns.
               if (owner != null) {
                  CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                  ReflectionFactory factory = Reflection.FACTORY;
                  // viewModel returns the owner's existing SampleConfigViewModel or creates one,
                  // so the instance outlives recompositions.
                  ViewModel viewModel = ViewModelKt.viewModel(factory.getOrCreateKotlinClass(SampleConfigViewModel.class), owner, extras, composer);
                  composer.endReplaceableGroup(false);
                  SampleConfigViewModel configViewModel = (SampleConfigViewModel) viewModel;
                  ConfigHolder configHolder = configViewModel.configHolder;
                  MainActivity activity = this.activity;
                  // Reassigned on every run of this body, so the holder's source always wraps the
                  // current activity.
                  configHolder.source = new ActivityConfigSource(activity);
                  CoroutineScopeHolder model = this.model;
                  // The non-short-circuit | makes every changed call run, so each argument is
                  // recorded in its slot every time. A || would skip the calls after the first
                  // true one and misalign later slots.
                  boolean invalid = composer.changed(activity) | composer.changed(model) | composer.changed(configViewModel);
                  slot = composer.rememberedValue();
                  if (invalid || slot == empty) {
                     // Rebuilt when the activity, model or view model changes. It captures both
                     // permission flags, the login and picker flags, the selection cells and
                     // accounts.
                     slot = new CameraPermissionCoroutine(activity, permissionGranted, permissionRequested, configViewModel, showLogin, selectedId, selectedName, model, accounts, showAccountPicker, null);
                     composer.updateRememberedValue(slot);
                  }

                  // With the constant Unit key, the effect starts when it enters composition and
                  // is not restarted when a newer coroutine object is remembered.
                  EffectsKt.LaunchedEffect((SuspendFunction2) slot, composer, unit);
                  // The picker and login branches are independent checks. The login branch returns
                  // early, so the sample screen is composed only while showLogin is false.
                  if ((Boolean) showAccountPicker.getValue()) {
                     composer.startReplaceableGroup(-2043152773);
                     List accountList = (List) accounts.getValue();
                     invalid = composer.changed(activity) | composer.changed(model) | composer.changed(configViewModel);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        // ConnectAction is built with three different argument lists in this
                        // method; each instance is remembered in its own slot with its own change
                        // keys.
                        slot = new ConnectAction(activity, showAccountPicker, configViewModel, model, selectedId, selectedName);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onSelect = (Action1) slot;
                     invalid = composer.changed(activity) | composer.changed(model) | composer.changed(configViewModel);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        // onSync captures the accounts cell, both visibility flags and the
                        // selection cells.
                        slot = new SyncAction(activity, accounts, showAccountPicker, showLogin, configViewModel, model, selectedId, selectedName);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onSync = (Action1) slot;
                     slot = composer.rememberedValue();
                     if (slot == empty) {
                        // The two StateSetters capture the same two flags and differ only in mode
                        // 2 or 3. They need no change keys because they capture only remembered
                        // cells.
                        slot = new StateSetter(showAccountPicker, showLogin, 2);
                        composer.updateRememberedValue(slot);
                     }

                     Direction onDismiss = (Direction) slot;
                     slot = composer.rememberedValue();
                     if (slot == empty) {
                        slot = new StateSetter(showAccountPicker, showLogin, 3);
                        composer.updateRememberedValue(slot);
                     }

                     // The last two callbacks are the dismiss handlers built just above.
                     PageHelpers.showAccountPicker(accountList, null, "选择账号", onSelect, onSync, onDismiss, (Direction) slot, composer, 1769904);
                     composer.endReplaceableGroup(false);
                  } else {
                     composer.startReplaceableGroup(-2038480391);
                     composer.endReplaceableGroup(false);
                  }

                  if ((Boolean) showLogin.getValue()) {
                     composer.startReplaceableGroup(-2038353136);
                     Long timestamp = 1779700943059L;
                     invalid = composer.changed(activity) | composer.changed(configViewModel) | composer.changed(model);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        slot = new ConnectAction(activity, configViewModel, selectedId, selectedName, model, showLogin);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onLogin = (Action1) slot;
                     // The two ActivityActions capture only the activity, so only a change to it
                     // rebuilds them; they differ only in the mode passed.
                     boolean activityChanged = composer.changed(activity);
                     slot = composer.rememberedValue();
                     if (activityChanged || slot == empty) {
                        slot = new ActivityAction(activity, 1);
                        composer.updateRememberedValue(slot);
                     }

                     Direction firstActivityAction = (Direction) slot;
                     activityChanged = composer.changed(activity);
                     slot = composer.rememberedValue();
                     if (activityChanged || slot == empty) {
                        slot = new ActivityAction(activity, 2);
                        composer.updateRememberedValue(slot);
                     }

                     ComposeUtils.loginScreen(timestamp, model, onLogin, firstActivityAction, (Direction) slot, composer, 566);
                     // The group is closed before the early return, so the group nesting stays
                     // balanced.
                     composer.endReplaceableGroup(false);
                     return unit;
                  }

                  // Sample-screen branch: its weight, unit and connection cells start as 0.00, g
                  // and the not-connected label.
                  composer.startReplaceableGroup(-2035273689);
                  slot = composer.rememberedValue();
                  if (slot == empty) {
                     slot = SnapshotStateKt.mutableStateOf("0.00");
                     composer.updateRememberedValue(slot);
                  }

                  MutableState weightText = (MutableState) slot;
                  slot = composer.rememberedValue();
                  if (slot == empty) {
                     slot = SnapshotStateKt.mutableStateOf("g");
                     composer.updateRememberedValue(slot);
                  }

                  MutableState weightUnit = (MutableState) slot;
                  slot = composer.rememberedValue();
                  if (slot == empty) {
                     slot = SnapshotStateKt.mutableStateOf("未连接");
                     composer.updateRememberedValue(slot);
                  }

                  MutableState connectionStatus = (MutableState) slot;
                  // The same owner lookup as above, now for OrderSyncOwner, reusing the Reflection
                  // factory obtained earlier.
                  composer.startGroup(1729797275, 0, null, null);
                  ViewModelStoreOwner orderOwner = LocalViewModelStoreOwner.getCurrent(composer);
                  if (orderOwner != null) {
                     CreationExtras orderExtras = orderOwner.getDefaultViewModelCreationExtras();
                     ViewModel orderModel = ViewModelKt.viewModel(factory.getOrCreateKotlinClass(OrderSyncOwner.class), orderOwner, orderExtras, composer);
                     composer.endReplaceableGroup(false);
                     OrderSyncOwner orderSync = (OrderSyncOwner) orderModel;
                     // The cell values are read here during composition, so a change to any of
                     // them recomposes this body.
                     boolean granted = (Boolean) permissionGranted.getValue();
                     boolean requested = (Boolean) permissionRequested.getValue();
                     String status = (String) statusText.getValue();
                     String weight = (String) weightText.getValue();
                     String unitLabel = (String) weightUnit.getValue();
                     String connection = (String) connectionStatus.getValue();
                     Long id = (Long) selectedId.getValue();
                     String name = (String) selectedName.getValue();
                     slot = composer.rememberedValue();
                     if (slot == empty) {
                        // onWeight captures the weight and unit cells, whose values are passed to
                        // SampleScreen.
                        slot = new TextFormatter(weightText, weightUnit, 0);
                        composer.updateRememberedValue(slot);
                     }

                     SuspendFunction2 onWeight = (SuspendFunction2) slot;
                     slot = composer.rememberedValue();
                     if (slot == empty) {
                        // ValueProvider captures a single cell, connectionStatus here and
                        // selectedName below, so neither needs change keys.
                        slot = new ValueProvider(connectionStatus, 7);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onConnectionStatus = (Action1) slot;
                     // Keyed on four objects because onClear captures the view model, the order
                     // sync owner, the activity and the model, besides the selection and login
                     // cells.
                     invalid = composer.changed(configViewModel) | composer.changed(orderSync) | composer.changed(activity) | composer.changed(model);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        slot = new ClearConfigAction(configViewModel, orderSync, activity, selectedId, selectedName, model, showLogin);
                        composer.updateRememberedValue(slot);
                     }

                     Direction onClear = (Direction) slot;
                     slot = composer.rememberedValue();
                     if (slot == empty) {
                        slot = new ValueProvider(selectedName, 8);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onSelectedName = (Action1) slot;
                     invalid = composer.changed(activity) | composer.changed(model);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        // onDismiss is rebuilt only when the activity or model changes; showLogin
                        // is a remembered cell and needs no key.
                        slot = new DismissAction(activity, model, showLogin, 6);
                        composer.updateRememberedValue(slot);
                     }

                     Direction onDismiss = (Direction) slot;
                     invalid = composer.changed(activity) | composer.changed(configViewModel) | composer.changed(model);
                     slot = composer.rememberedValue();
                     if (invalid || slot == empty) {
                        slot = new ConnectAction(activity, configViewModel, model, selectedId, selectedName, showLogin);
                        composer.updateRememberedValue(slot);
                     }

                     Action1 onConnect = (Action1) slot;
                     boolean activityChanged = composer.changed(activity);
                     slot = composer.rememberedValue();
                     if (activityChanged || slot == empty) {
                        // The final handler, passed after onConnect, captures errorMessage with
                        // the activity and is rebuilt only when the activity changes.
                        slot = new ResetAction(activity, 16, errorMessage);
                        composer.updateRememberedValue(slot);
                     }

                     SampleHelpers.SampleScreen(granted, requested, status, weight, unitLabel, connection, id, name, configViewModel, orderSync, onWeight, onConnectionStatus, onClear, onSelectedName, onDismiss, onConnect, (Action1) slot, composer, 0);
                     composer.endReplaceableGroup(false);
                     return unit;
                  }

                  IllegalStateReporter.reportIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               } else {
                  IllegalStateReporter.reportIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               return null;
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
