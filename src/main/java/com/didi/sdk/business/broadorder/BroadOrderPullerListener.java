/*
 * Relays BroadOrderPuller callbacks to a BroadOrderManager. On success it saves a pull record,
 * resets the manager's session and passes the order to handleOrder through ThreadUtils. Both
 * failure and finish reset the session and tell the order host the order is finished.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.UserService;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.tools.utils.ContextUtils;
import com.didi.sdk.util.ThreadUtils;

class BroadOrderPullerListener implements BroadOrderPuller.Listener {

    final BroadOrderManager manager;

    BroadOrderPullerListener(BroadOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSucceed(BroadOrderPuller puller, BroadOrder broadOrder) {
        // broadOrder must be non-null, because mOid is read from it directly.
        LogService.getInstance().info("BroadOrderManager -> BroadOrderPuller -> onSucceed: " + broadOrder.mOid);

        // The pull record is keyed by the current user id and by data read from the app context.
        // It is saved before the session is reset.
        PullRecords.Store.save(UserService.getInstance().getUserId(), ContextUtils.Reader.read(ContextProviderService.getInstance().getContext()));

        manager.session.reset();

        // handleOrder runs in a task given to ThreadUtils, not inside this callback, and only
        // after the session has been reset.
        ThreadUtils.run(() -> onOrderReceived(broadOrder));
    }

    private void onOrderReceived(BroadOrder broadOrder) {
        manager.handleOrder(broadOrder);
    }

    @Override
    public void onFailed() {
        // Failure ends the order the same way onFinish does, but nothing is logged.
        manager.session.reset();
        manager.orderHost.onOrderFinished();
    }

    @Override
    public void onFinish(BroadOrderPuller puller, BroadOrderStriveResult result) {
        LogService.getInstance().info("BroadOrderManager -> BroadOrderPuller -> onFinish: ");

        manager.session.reset();
        manager.orderHost.onOrderFinished();
    }

}
