// Stand-in for one of the hummerx native components that the Hummer host provides.
package com.didi.hummerx.comp;

public class hundredtenpxazqudjf {
}
