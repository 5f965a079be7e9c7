/*
 * Holds final references to the views of a territory card, supplied once by a subclass
 * constructor, and passes the binding component, root and local field count to ViewDataBinding. It
 * does no binding work itself.
 */
package com.garmevan.jwreport.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CardTerritoryBinding extends ViewDataBinding {
    /**
     * The view parameters come in alphabetical name order, not layout order, and each is stored
     * unchanged in the matching field.
     */
    protected CardTerritoryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardRoot, android.widget.ImageView moreTerritory, android.widget.ImageView territoryImage, android.widget.TextView territoryName, android.widget.TextView territoryNumber, android.widget.LinearLayout titleContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.moreTerritory = moreTerritory;
        this.territoryImage = territoryImage;
        this.territoryName = territoryName;
        this.territoryNumber = territoryNumber;
        this.titleContainer = titleContainer;
    }
    public final android.support.v7.widget.CardView cardRoot;
    public final android.widget.ImageView moreTerritory;
    public final android.widget.ImageView territoryImage;
    public final android.widget.TextView territoryName;
    public final android.widget.TextView territoryNumber;
    public final android.widget.LinearLayout titleContainer;
}
