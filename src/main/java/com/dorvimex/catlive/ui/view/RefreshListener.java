package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.api.Refreshable;

/**
 * Holds the view that ViewRefreshRunnable refreshes. Nothing in the tree creates either yet.
 */
class RefreshListener {
    final Refreshable owner;

    RefreshListener(Refreshable owner) {
        this.owner = owner;
    }
}
