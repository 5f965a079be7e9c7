/*
 * Base for bottom sheets whose dialog, each time it is shown, may be narrowed to the
 * bottom_sheet_width dimension while keeping full height.
 */
package com.garmevan.jwreport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.garmevan.jwreport.utils.Utils;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected String tag = getClass().getSimpleName();

    protected BaseBottomSheetFragment() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout is applied from the show listener, so it runs every time the dialog appears.
        dialog.setOnShowListener(dialogInterface -> applyLayoutWidth(dialog, dialogInterface));
        return dialog;
    }

    /**
     * Runs only while shouldLimitWidth is true and the dialog has a window. In portrait, or when
     * the dimension is zero or negative, the width stays MATCH_PARENT.
     */
    private void applyLayoutWidth(Dialog dialog, DialogInterface dialogInterface) {
        Window window;
        int width;
        if (shouldLimitWidth() && (window = dialog.getWindow()) != null) {
            width = getContext().getResources()
                    .getDimensionPixelSize(com.andrefrsousa.tools.ministrypad.R.dimen.bottom_sheet_width);
            if (width <= 0 || Utils.isPortrait()) {
                width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Override to check according to requirements, if should or not apply the width
     */
    protected boolean shouldLimitWidth() {
        return Utils.isFragmentActive(this);
    }
}
