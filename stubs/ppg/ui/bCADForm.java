/*
 * Stand-in for the host's ppg.ui.bCADForm: the base of a command's main form; the host's form adds
 * nothing that the command uses.
 */
package ppg.ui;

import com.ms.wfc.ui.Form;

public class bCADForm extends Form
{
}
