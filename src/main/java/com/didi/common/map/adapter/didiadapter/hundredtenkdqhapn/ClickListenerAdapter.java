/*
 * Forwards route-overlay clicks from the map engine to the click listener held by a
 * RouteOverlayHolder, fetching that listener at each click rather than at construction.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.model.RouteOverlayHolder;
import com.didi.map.outer.model.RouteOverlay;

final class ClickListenerAdapter implements RouteOverlay.ClickListener {

    final RouteOverlayHolder holder;

    ClickListenerAdapter(RouteOverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick() {
        holder.getClickListener().onClick();
    }
}
