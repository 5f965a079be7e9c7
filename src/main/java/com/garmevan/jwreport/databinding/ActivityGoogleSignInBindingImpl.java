/*
 * Builds the entry screen's binding: a static map gives each view id a slot, the library's
 * mapBindings fills an array of five slots from the view tree, and the constructor hands the typed
 * views to the base type. With no bound expressions, the dirty flag only tracks whether a rebind
 * is pending.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;

/**
 * Binds the entry screen (layout/activity_google_sign_in).
 */
public class ActivityGoogleSignInBindingImpl extends ActivityGoogleSignInBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.background_image, 1);
        viewIdsMap.put(R.id.login_container, 2);
        viewIdsMap.put(R.id.sign_in_button, 3);
        viewIdsMap.put(R.id.continue_button, 4);
    }

    public ActivityGoogleSignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private ActivityGoogleSignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdsMap while arguments follow the base constructor, so the sign-in
        // button comes from slot 3 before the container from slot 2; slot 0, the root, is not
        // passed on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.common.SignInButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running the bindings just clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = -1;
}
