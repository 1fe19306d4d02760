/*
 * Integer codes for layer-name checks. Negative values mean the name is missing or has a bad
 * length. Values 0 through 7 mean the name clashes with one of the named layers.
 */
package nc500;

public class LayerErrorCode extends com.ms.wfc.core.Enum {
  public static final int LAYER_NO_NAME       = -1 ; // no name or another error   
  public static final int LAYER_SHORT_LONG_NAME = -2 ; 
  public static final int LAYER_EQUALS_PANEL  = 0 ; // Name equals to base layer name
  public static final int LAYER_EQUALS_SIDE1  = 1 ;
  public static final int LAYER_EQUALS_SIDE2  = 2 ;
  public static final int LAYER_EQUALS_SIDE3  = 3 ;
  public static final int LAYER_EQUALS_SIDE4  = 4 ;
  public static final int LAYER_EQUALS_VERTICAL  = 5 ;
  public static final int LAYER_EQUALS_LAMA   = 6 ;
  public static final int LAYER_EQUALS_ROTOR  = 7 ;


  public static boolean valid( int value ) {
    if ((value < LAYER_SHORT_LONG_NAME) || (value > LAYER_EQUALS_ROTOR ))
      return false;
    return true;
  }
}
