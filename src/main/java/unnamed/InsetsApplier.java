package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Aplicador de insets de ventana.
 * 
 * Responsabilidades:
 * - Delegar el manejo de los insets según el tipo configurado
 * - Devolver los insets sin consumirlos
 */
public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final int type;

    public InsetsApplier(final int type) {
        this.type = type;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The type is passed on every call, and the received insets object is returned as is.
        InsetsHelper.applyInsets(this.type, v, insets);
        return insets;
    }
}
