/*
 * Shows a dialog listing boards that cannot be exported, each with its reason, and asks whether to
 * continue without them. The caller fills the list with setBoards and reads the dialog result: Yes
 * gives 6 and No gives 7. Yes is the accept button and No is the cancel button, so Enter and
 * Escape choose them. The captions written in initForm are defaults, and setLanguage replaces them
 * with strings from Nc500Str.
 */
package nc500;

import cbut.BreakLine;

import com.ms.wfc.core.Container;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.ColumnHeader;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.ListItem;
import com.ms.wfc.ui.ListView;
import com.ms.wfc.ui.Point;

public class IllegalBoardForm extends Form {
   Container components = new Container();
   BreakLine breakLine1 = new BreakLine();
   Button butYes = new Button();
   Button butNo = new Button();
   ListView lVBoards = new ListView();
   ColumnHeader columnHeader1 = new ColumnHeader();
   ColumnHeader columnHeader2 = new ColumnHeader();
   Label label1 = new Label();

   /**
    * beginUpdate and endUpdate wrap the refill so the list redraws once. Old rows are removed
    * first, so calling this again replaces the list rather than appending to it. Each row holds
    * the board name with its reason as subitem 0. A null array throws, and getReason throws on an
    * unknown code.
    */
   public void setBoards( IllegalExportBoard[] ieb  ) {
      lVBoards.beginUpdate() ;
      lVBoards.removeAllItems() ;
      for ( int i=0 ; i < ieb.length ; i++ ) {
         ListItem ti = new ListItem( ieb[i].getBoardName() )  ;
         ti.setSubItem( 0 , ieb[i].getReason() ) ;
         lVBoards.addItem( ti ) ;
      }
      lVBoards.endUpdate() ;
   }

   public IllegalBoardForm(){
      initForm();
      // setLanguage must run after initForm. Otherwise the hard-coded captions set in initForm
      // would overwrite the localized ones.
      setLanguage() ;
   }
   private void initForm(){
      breakLine1.setAnchor(6);
      breakLine1.setLocation(new Point(4, 221));
      breakLine1.setSize(new Point(624, 8));
      breakLine1.setTabIndex(2);
      breakLine1.setTabStop(false);
      breakLine1.setText("breakLine1");
      butYes.setAnchor(6);
      butYes.setLocation(new Point(24, 233));
      butYes.setSize(new Point(75, 23));
      butYes.setTabIndex(0);
      butYes.setText("Да");
      // The numeric dialog results on the two buttons are the values the caller receives when the
      // dialog closes through them.
      butYes.setDialogResult(6);
      butNo.setAnchor(6);
      butNo.setLocation(new Point(104, 233));
      butNo.setSize(new Point(75, 23));
      butNo.setTabIndex(1);
      butNo.setText("Нет");
      butNo.setDialogResult(7);
      this.setText("Некорректные панели");
      this.setAcceptButton(butYes);
      this.setAutoScaleBaseSize(new Point(5, 13));
      this.setBorderStyle(3);
      this.setCancelButton(butNo);
      this.setClientSize(new Point(632, 263));
      this.setMaximizeBox(false);
      this.setMinimizeBox(false);
      this.setShowInTaskbar(false);
      this.setStartPosition(0);
      columnHeader1.setText("Панель");
      columnHeader1.setWidth(150);
      columnHeader2.setText("Причина");
      columnHeader2.setWidth(450);
      lVBoards.setAnchor(7);
      lVBoards.setLocation(new Point(4, 25));
      lVBoards.setSize(new Point(624, 192));
      lVBoards.setTabIndex(4);
      lVBoards.setText("listView1");
      lVBoards.setFullRowSelect(true);
      lVBoards.setGridLines(true);
      lVBoards.setHeaderStyle(1);
      lVBoards.setMultiSelect(false);
      lVBoards.setView(1);
      // The two headers set above become the name and reason columns that setBoards fills.
      lVBoards.setColumns(new ColumnHeader[] {
                                    columnHeader1,
                                    columnHeader2});
      label1.setLocation(new Point(8, 8));
      label1.setSize(new Point(616, 16));
      label1.setTabIndex(3);
      label1.setTabStop(false);
      label1.setText("Эти панели немогут быть экспортированы. Продолжить без них?");
      this.setNewControls(new Control[] {
                                    label1,
                                    lVBoards,
                                    butNo,
                                    butYes,
                                    breakLine1});
   }
//----------------------------------------------------------------------------
   private void setLanguage() {
      this.setText( Nc500Str.Str( 1057 ) ) ;
      butYes.setText( Nc500Str.Str( 1055 ) ) ;
      butNo.setText( Nc500Str.Str( 1056 ) ) ;
      columnHeader1.setText( Nc500Str.Str( 1058 ) ) ;
      columnHeader2.setText( Nc500Str.Str( 1059 ) ) ;
      label1.setText( Nc500Str.Str( 1060 ) ) ;
   }
   
   /**
    * The base form is disposed first, then the components container.
    */
   public void dispose() {
      super.dispose();
      components.dispose();
   }

}
