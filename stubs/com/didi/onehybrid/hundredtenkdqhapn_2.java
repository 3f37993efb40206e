// Stand-in for the hybrid web container's base JS module (obfuscated name): keeps the container that the module serves.
package com.didi.onehybrid;

import com.didi.onehybrid.container.hundredtendmtbnrbi;

public class hundredtenkdqhapn_2 {
    protected hundredtendmtbnrbi mHybridContainer;

    public hundredtenkdqhapn_2(hundredtendmtbnrbi container) {
        mHybridContainer = container;
    }
}
