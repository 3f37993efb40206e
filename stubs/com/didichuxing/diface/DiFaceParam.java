// Stand-in for the DiFace SDK's request: who is verified, for what, and where.
package com.didichuxing.diface;

public final class DiFaceParam {

    int apsParam;
    int bizCode;
    String host;
    String viewer;
    String orderId;
    String bizId;
    String guideTitle;
    String guideContent;
    String lat;
    String lng;

    public void setApsParam(int apsParam) {
        this.apsParam = apsParam;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setGuideNotes(String title, String content) {
        this.guideTitle = title;
        this.guideContent = content;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
