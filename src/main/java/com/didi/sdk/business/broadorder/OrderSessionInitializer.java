/*
 * A Runnable that parses a session's raw data with the session's strategy and stores the result in
 * session.data.
 */
package com.didi.sdk.business.broadorder;

class OrderSessionInitializer implements Runnable {

    final OrderSession session;

    OrderSessionInitializer(OrderSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        // When there is no raw data, session.data keeps whatever value it already had.
        if (session.rawData != null) {
            session.data = OrderData.Parser.parse(session.rawData, session.strategy);
        }
    }
}
