package com.ixviria.qxda.my.viewmodel;

import com.ixlatro.base.base.viewmodel.BaseVMViewModel;

/** View model of the PC/web login devices screen. */
public class DevicesViewModel extends BaseVMViewModel {
}
