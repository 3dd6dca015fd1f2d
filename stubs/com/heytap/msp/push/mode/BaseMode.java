// Stand-in for the HeyTap push SDK's com.heytap.msp.push.mode.BaseMode (not served): the base type
// of a parsed push message.
package com.heytap.msp.push.mode;

public abstract class BaseMode {
}
