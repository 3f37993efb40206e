/*
 * Runs one segmented synthesis exchange on the looper thread passed to the constructor. Message 1
 * sends the worker's request for the session's next index. Message 2 stores a server result in the
 * session. Message 3 handles a failed request. All three cases share the requester's
 * pendingIndexes: an index is added when its request goes out and removed when its reply or
 * failure arrives, and faults are reported through the requester's listener.
 */
package com.didi.speechsynthesizer.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.SynthesizeResult;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class RequestHandler extends Handler {		
	final MultiHttpRequester.WorkerThread worker;
	
	RequestHandler(MultiHttpRequester.WorkerThread work, Looper looper) {
		super(looper);
		worker = work;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// start the next request
			case 1:
				// The session picks the index, with pendingIndexes passed in. If buildEntity
				// returns null this message does nothing: no request goes out and no index is
				// marked pending.
				Integer idx = worker.requester.session.nextIndex(worker.requester.pendingIndexes);
				HttpEntity entity = worker.requester.buildEntity(idx, worker.requester.session.getRequestParams());
				if (entity != null) {
					worker.request.setIndex(idx);
					worker.request.setEntity(entity);
					
					if (!ServerCommonUtility.isNetworkConnected(worker.requester.context)) {
						// 3004: no network
						worker.requester.listener.onError(
								worker.requester.session, 3004, 
								worker.requester.text);
					} else {
						MultiHttpRequester.executor.execute(worker.request);
						worker.requester.runningTasks.add(worker.request);
						// remember the pending request index
						worker.requester.pendingIndexes.add(idx);
					}
				}
				break;
			// a response has arrived
			case 2:
				SynthesizeResult resultData = (SynthesizeResult) msg.obj;
				worker.requester.session.setSn(resultData.sn);
				
				// On a server error the pending index stays in place and the result is not added
				// to the session. The code passed to the listener is the server's errorNo shifted
				// by SERVER_ERROR_START.
				if (resultData.errorNo != 0) {
					worker.requester.listener.onError(
							worker.requester.session, 
							resultData.errorNo + SpeechConstants.SERVER_ERROR_START, 
							worker.requester.text);
					
					SpeechLogger.logI("get response, err_no: " + resultData.errorNo 
							+ ", error_msg: " + resultData.errorMessage);
				} else {
					// Indexes are tracked as positive numbers. For example, a reply with index -3
					// removes 3 and, being the last segment, gets progress equal to the full text
					// length.
					worker.requester.pendingIndexes.remove(Math.abs(resultData.index));
					// a negative index marks the last segment
					if (resultData.index < 0) {
						resultData.progress = worker.requester.text.length();
					}
					worker.requester.session.addResult(resultData);

					SpeechLogger.logI("get response, sn: " + resultData.sn 
							+ ", idx: " + resultData.index
							+ ", err_no: " + resultData.errorNo);
				}
				
				break;
			// a request failed
			case 3:
				// Here msg.obj holds the failed index and msg.arg1 holds the error code handed to
				// the listener.
				worker.requester.pendingIndexes.remove(msg.obj);
				worker.requester.listener.onError(worker.requester.session, 
						msg.arg1, worker.requester.text);
				break;
			default:
				break;
		}
		
	}
}
