/*
 * Prepares a set of boards for export, removes those that do not fit on the machine table, and
 * writes the rest out to files. All boards share the common parameters taken from the first board.
 * Callers construct it, call prepareForExport, read getIllegalExportBoards for the rejected
 * boards, then call export. The filtering replaces m_boards with only the boards that fit, or with
 * null when none fit, and export then does nothing.
 */
package nc500;

import com.ms.wfc.io.File;

import java.util.Vector;

import paneldrawing.Hole;

public class FileExport {
   private ParamCommon      m_cp ;
   private ExportBoard[]    m_boards ;
   private IllegalExportBoard[] m_boardsIll ;

   /**
    * When the table-size check is off, every board is kept and no illegal list is produced. When
    * each board has its own settings, an oversized board is rejected outright; otherwise a
    * 90-degree turn is tried first.
    */
   private void checkForIllegal() {
      if ( ! m_cp.getUseTableSize() ) {   // Проверять не нужно
         m_boardsIll = null ;
         return ;
      }
      if ( m_cp.getEachBoardParam() ) {   // У каждой панели свои настройки
         checkForIllegalNoRot() ;
      } else {
         checkForIllegalWithRot() ;
      }
   }
//----------------------------------------------------------------------------
   public FileExport( ExportBoard[] boards  ) {
      m_boards = boards ;
      m_boardsIll = null ;
      // The constructor needs at least one board, because the shared parameters are read from
      // element 0; an empty array throws here.
      m_cp = m_boards[0].getCommonParam() ;
   }
//----------------------------------------------------------------------------
   private void setConeExportMode( boolean bChangeHole , int nExpType ) {
      if ( bChangeHole ) {  // Меняем тип конусного круга
         switch ( nExpType ) {
            case ChangeHoleType.CHANGE_EXT_DIAM:      // 5 точек
               Hole.setChangeConeSeg( 5 ) ;
               break ;
            case ChangeHoleType.CHANGE_MID_DIAM:      // 9 точек
               Hole.setChangeConeSeg( 9 ) ;
               break ;
            case ChangeHoleType.CHANGE_INT_DIAM:      // 17 точек
               Hole.setChangeConeSeg( 17 ) ;
               break ;
         }
      } else {   // Не меняем тип конусного круга.
         Hole.setChangeConeSeg( 2 ) ;        // Точки конуса (верх и низ)
      }
   }

//----------------------------------------------------------------------------
   private void checkForIllegalNoRot() {
      Vector vgb = new Vector() ;
      Vector vil = new Vector() ;
      int tl = m_cp.getTableLength() ;
      int tw = m_cp.getTableWidth() ;
      for ( int i=0 ; i < m_boards.length ; i++ ) {
         // A blank is measured against the table with A against length and B against width. Only a
         // size strictly greater than the table is rejected. With a 2000 x 1000 table, a 2000 x
         // 900 blank fits.
         if ( ( m_boards[i].getBlankSizeA() > tl ) ||
            ( m_boards[i].getBlankSizeB() > tw ) ) {
            // 2 - не помещается на столе
            vil.addElement( new IllegalExportBoard( m_boards[i] , NoExportReason.BAD_TABLE_SIZE ) ) ;
         } else {
            vgb.addElement( m_boards[i] ) ;
         }
      }
      // The kept boards stay in their original order, and the array becomes null when nothing
      // fits.
      if ( vgb.size() > 0 ) {
         m_boards = new ExportBoard[vgb.size()] ;
         vgb.copyInto( m_boards ) ;
      } else {
         m_boards = null ;
      }
      if ( vil.size() > 0 ) {
         m_boardsIll = new IllegalExportBoard[vil.size()] ;
         vil.copyInto( m_boardsIll ) ;
      } else {
         m_boardsIll = null ;
      }
   }
//----------------------------------------------------------------------------
   public IllegalExportBoard[] getIllegalExportBoards() {
      return m_boardsIll ;
   }
//----------------------------------------------------------------------------
   public boolean prepareForExport() {
      // Boards are numbered from 1 by their position before filtering. Rejected boards therefore
      // leave gaps in the numbering of the exported ones. This method always returns true.
      setConeExportMode( m_cp.getChangeConeHole() , m_cp.getChangeHoleType() ) ;
      for ( int i=0 ; i < m_boards.length ; i++ ) {
         m_boards[i].prepareForExport( i+1 ) ;
      }
      checkForIllegal() ;
      return true ;
   }
//----------------------------------------------------------------------------
   private void checkForIllegalWithRot() {
      Vector vgb = new Vector() ;
      Vector vil = new Vector() ;
      int tl = m_cp.getTableLength() ;
      int tw = m_cp.getTableWidth() ;
      for ( int i=0 ; i < m_boards.length ; i++ ) {
         if ( ( m_boards[i].getBlankSizeA() > tl ) ||
            ( m_boards[i].getBlankSizeB() > tw ) ) {     // Не влезла
            // The turned check swaps the limits, with A against width and B against length. With a
            // 2000 x 1000 table, a 900 x 1800 blank fails the straight check (1800 > 1000) but
            // fits turned, since 900 <= 1000 and 1800 <= 2000. A 2500 x 500 blank fails both
            // checks and becomes illegal with code 2.
            if ( ( m_boards[i].getBlankSizeA() > tw ) ||
               ( m_boards[i].getBlankSizeB() > tl ) ) {  // Не может быть повернута на 90 градусов
               // 2 - не помещается на столе
               vil.addElement( new IllegalExportBoard( m_boards[i] , NoExportReason.BAD_TABLE_SIZE ) ) ;
            } else {                                     // Повернем на 90 градусов
               // After the angle is set and the board is rotated, preparation runs again with the
               // same number i+1, so the board's prepared state comes from its turned geometry.
               m_boards[i].getBaseBoardParam().setAngleIndex( RotateAngleIndex.ROTATE_90_ANGLE ) ;
               m_boards[i].rotate() ;
               m_boards[i].prepareForExport( i+1 ) ;     // Вот тут нужно перенумеровать панели!
               vgb.addElement( m_boards[i] ) ;
            }
         } else {
            vgb.addElement( m_boards[i] ) ;
         }
      }
      if ( vgb.size() > 0 ) {
         m_boards = new ExportBoard[vgb.size()] ;
         vgb.copyInto( m_boards ) ;
      } else {
         m_boards = null ;
      }
      if ( vil.size() > 0 ) {
         m_boardsIll = new IllegalExportBoard[vil.size()] ;
         vil.copyInto( m_boardsIll ) ;
      } else {
         m_boardsIll = null ;
      }
   }
//----------------------------------------------------------------------------
   public boolean export( String fileName ) {
      // A null array means no board fit; the call returns without creating directories.
      if ( m_boards == null ) return true ;
      // Тут создаем директории, по которым будем раскладывать файлы
      File.createDirectories( fileName ) ;
      for ( int i=0 ; i < m_boards.length ; i++ ) {
         m_boards[i].export( fileName ) ;
      }
      return true ;
   }
}
