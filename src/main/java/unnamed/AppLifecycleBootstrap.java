/*
 * Validates its four dependencies and checks the app instance is not deleted before reading its
 * context. When the application context is an Application, it registers the shared
 * activity-lifecycle dispatcher and launches a block on the dispatcher built from the given scope;
 * any other context only has its class name turned into a string, with nothing registered.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

public final class AppLifecycleBootstrap {

    public final AppInstance initParams;

    public final SessionSettings settings;

    public AppLifecycleBootstrap(AppInstance initParams, SessionSettings settings, DispatchContext coroutineScope, ContextHolder2 applicationContext) {
        this.initParams = (AppInstance) Objects.requireNonNull(initParams);
        this.settings = (SessionSettings) Objects.requireNonNull(settings);
        Objects.requireNonNull(coroutineScope);
        Objects.requireNonNull(applicationContext);
        initParams.checkNotDeleted();
        Context context = initParams.context.getApplicationContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.INSTANCE);
            CoroutineBuilders.launch(ResultDispatcher.create(coroutineScope), null, null, new ScopeBlock(this, coroutineScope, applicationContext, null, 7), 3);
        } else {
            context.getClass().toString();
        }
    }
}
