// Stand-in for the data binding runtime (android.databinding): the base of every binding; finds the bound views and runs rebinds.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPending = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings now; an included binding runs them through the one that holds it. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeIfPending();
        }
    }

    private void executeIfPending() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules the pending bindings for the next pass of the main thread. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        MAIN.post(rebind);
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeIfPending();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Tags the root with this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Finds the views of a layout: slot 0 is the root, a view whose id is in viewsWithIds goes to
     * that id's slot, and an included layout below a slotted view is bound through the mappers
     * and its binding goes to the slot that includes gives it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, int slot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includes == null || slot < 0 ? -1 : includes.find(slot, child.getTag(), bindings);
            if (include >= 0) {
                bindings[includes.indexes[slot][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
                continue;
            }
            int childSlot = viewsWithIds == null || child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            if (childSlot >= 0 && bindings[childSlot] == null) {
                bindings[childSlot] = child;
            }
            mapChildren(bindingComponent, child, childSlot, bindings, includes, viewsWithIds);
        }
    }

    /** The layouts included below each slotted view, with the slots their bindings go to. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The include below the given slot whose root carries tag ("layout/toolbar_0"), not yet bound. */
        int find(int slot, Object tag, Object[] bindings) {
            if (layouts[slot] == null || !(tag instanceof String)) {
                return -1;
            }
            String name = (String) tag;
            int slash = name.indexOf('/');
            int underscore = name.lastIndexOf('_');
            if (!name.startsWith("layout") || slash < 0 || underscore <= slash) {
                return -1;
            }
            name = name.substring(slash + 1, underscore);
            for (int k = 0; k < layouts[slot].length; k++) {
                if (layouts[slot][k].equals(name) && bindings[indexes[slot][k]] == null) {
                    return k;
                }
            }
            return -1;
        }
    }
}
