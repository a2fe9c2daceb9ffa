// Stand-in for MaterialFabSpeedDial.
package io.github.kobakei.materialfabspeeddial;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu whose items {@link FabSpeedDial} shows as mini buttons.
 */
public class FabSpeedDialMenu extends MenuBuilder {

    public FabSpeedDialMenu(Context context) {
        super(context);
    }
}
