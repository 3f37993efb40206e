// Stand-in for the hybrid web container's base JS module: keeps the container that the module serves.
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridContainer;

public class BaseHybridModule {
    protected HybridContainer mHybridContainer;

    public BaseHybridModule(HybridContainer container) {
        mHybridContainer = container;
    }
}
