// Stand-in for the login SDK's login reply.
package com.didi.unifylogin.base.net.pojo.response;

public class BaseLoginSuccessResponse {
}
