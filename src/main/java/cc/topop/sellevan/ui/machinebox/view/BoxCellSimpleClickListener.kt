package cc.topop.sellevan.ui.machinebox.view

/** The listener MachineBoxSimpleView holds for taps on its box cell. */
interface BoxCellSimpleClickListener
