// Stand-in for the universal pay SDK's web container type (the hybrid page host); no member is called.
package com.kf.universal.base.web;

public interface WebContainer {
}
