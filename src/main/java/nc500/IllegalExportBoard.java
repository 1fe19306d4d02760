/*
 * Pairs a board with a numeric reason why it cannot be exported. Reason 1 is a failed offset and
 * reason 2 is a board that does not fit the table, which is the code FileExport uses. getReason
 * turns the code into a message from MessagesText.
 */
package nc500;

import com.ms.wfc.core.WFCInvalidEnumException;

public class IllegalExportBoard {
   private BaseBoard m_board ;
   // Тип ошибки
   // 1 - некоректный оффсет
   // 2 - невозможно вписать в размер стола
   private int       m_reason ;  

   //--------------------------------------------------------------------------
   public IllegalExportBoard( BaseBoard board , int nReason ) {
      m_board = board ;
      m_reason = nReason ;
   }
   //--------------------------------------------------------------------------
   public IllegalExportBoard( ExportBoard board , int nReason )
   {
      // An export board is unwrapped to its base board, so only the base board is kept.
      this( board.getBaseBoard() , nReason ) ;
   }
   //--------------------------------------------------------------------------
   public String getReason() {
      if ( m_reason == NoExportReason.BAD_OFFSET ) return MessagesText.STR_BAD_OFFSET ;
      if ( m_reason == NoExportReason.BAD_TABLE_SIZE ) return MessagesText.STR_BAD_TABLE_SIZE ;
      // Any code other than 1 or 2 throws here rather than returning a blank reason.
      throw new WFCInvalidEnumException();
   }
   //--------------------------------------------------------------------------
   public String getBoardName() {
      return m_board.getBoardName() ;
   }
   //--------------------------------------------------------------------------
}
