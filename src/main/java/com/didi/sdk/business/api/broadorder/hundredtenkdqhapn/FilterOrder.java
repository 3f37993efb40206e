/*
 * Mutable snapshot of an order's status and business id, built from a ServingService by copying
 * both values at call time. Setters change this same object and return it for chaining. The
 * is-checks compare the status with distinct fixed codes, so at most one is true, and a code
 * matching none makes all of them false.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

import com.didi.sdk.business.api.serving.hundredtenkdqhapn.ServingService;

public class FilterOrder implements OrderFilterState {
    public int status;
    public int businessId = 0;

    private FilterOrder() {
    }

    private FilterOrder(int status, int businessId) {
        this.status = status;
        this.businessId = businessId;
    }

    public static OrderFilterState fromService(ServingService service) {
        return new FilterOrder(service.getStatus(),
                service.getBusinessId());
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Mutates in place rather than copying; setStatus delegates here, so both paths return this
     * instance.
     */
    public FilterOrder withStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public OrderFilterState setStatus(int status) {
        return withStatus(status);
    }

    @Override
    public int getBusinessId() {
        return businessId;
    }

    public FilterOrder withBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public OrderFilterState setBusinessId(int businessId) {
        return withBusinessId(businessId);
    }

    /**
     * Example: status 2 makes only isConfirmed true, while status 3 makes every check false.
     */
    @Override
    public boolean isPending() {
        return status == 2011;
    }

    @Override
    public boolean isNew() {
        return status == 1;
    }

    @Override
    public boolean isConfirmed() {
        return status == 2;
    }

    @Override
    public boolean isClosed() {
        return status == 4;
    }

    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + status +
                ", mBusinessId=" + businessId +
                '}';
    }
}
