/*
 * On completion, sets the preview controller's index to the value captured at construction and
 * then redraws the preview's display.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

class CompletionCallback implements Preview.OnCompleteListener {
    final int index;
    final Preview preview;

    CompletionCallback(Preview preview,int index) {
        this.preview = preview;
        this.index = index;
    }

    @Override
    public void onComplete() {
        this.preview.previewController.setIndex(this.index);
        this.preview.refreshDisplay();
    }
}
