package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet whose subclasses hand in their content view once, from their constructor.
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {
    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * Makes the view the sheet's whole content, replacing whatever was set before.
     */
    public void addContentView(View view) {
        setContentView(view);
    }
}
