// Stand-in for the Hummer SDK's JS callback type (a type only here).
package com.didi.hummer.core.engine.base;

public interface ICallback {
}
