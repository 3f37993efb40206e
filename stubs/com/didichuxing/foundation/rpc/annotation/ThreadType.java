// Stand-in for the foundation RPC SDK's callback thread: MAIN is the main looper, WORKER the thread that did the work.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
