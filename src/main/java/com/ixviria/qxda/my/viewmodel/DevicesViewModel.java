package com.ixviria.qxda.my.viewmodel;

import com.ixlatro.base.base.BaseViewModel2;

/** View model of the PC/web login devices screen. */
public class DevicesViewModel extends BaseViewModel2 {
}
