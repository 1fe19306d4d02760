/*
 * Holds a run of Nc500Hole objects that share one key, together with a sort type saying which key
 * it is (1 length, 2 diameter, 3 Z), a hole type, and the export parameters board thickness and
 * plane. Groups come from Nc500Hole's placeBy methods or from the array constructor. For those
 * groups, setExportParams must be called before the layered DXF export, because m_boardT and
 * m_plane stay 0 until then. The mirroring constructor builds a moved copy of another group. The
 * static addToDxf methods walk an array of groups and draw each hole; the second one first creates
 * a layer per group, whose value comes from getLayerValue.
 */
package nc500;

import bdxf.ENTITIES;
import bdxf.LType;
import bdxf.Layer;
import bdxf.Table;

import java.util.Vector;

public class Nc500HoleGroup
{
  /**
   * Тип сортировки массива отверстий:
   * 1 - по длине
   * 2 - по диаметру
   * 3 - по координате Z
   */
  private int m_sortType;
  
  public int getSortType() {return m_sortType;}
  /**
   * режущая плоскость. На разных плоскостях создаются разные слои.
   */
  private int m_plane;
  
  /**
   * Этот параметр обязан совпадать у всех экземпляров Nc500Hole 
   * в контейнере.
   */
  private int m_holeDir;
  
  /**
   * Толшина доски - необходимо для экспорта в DXF.
   */
  private double m_boardT;
  
  /**
   * Вернуть запрашиваемое отверстие.
   * @param i
   * @return
   */
  public Nc500Hole getHole(int i)
  {
    // An index out of range is caught, so the method returns null instead of throwing.
    Nc500Hole rezHole = null;
    try{rezHole = (Nc500Hole) m_holes.elementAt(i);}
    catch(Exception exep){;}
    return rezHole;
  }
  
  /**
   * Вернуть значение Layer из DXF.
   * @return
   */
  private double getLayerValue()
  {
    double layVal = 0.;
    Nc500Hole curH = this.getHole(0);
    // Reads the key from hole 0 only. Sort type 2 (diameter) has no layer value and throws Error,
    // so diameter groups can only go through the layer-less addToDxf.
    switch(m_sortType)
    {
      case SortType.SORT_BY_LEN: layVal = curH.getHoleLength(); break;
      // Для плоскости 2 Z отсчитывается от противоположной стороны доски.
      case SortType.SORT_BY_Z: 
        // For example, board thickness 16 and hole Z 4 on plane 2 give a layer value of 12.
        if (m_plane == BoardPlane.PLANE_TOP) layVal = m_boardT - curH.getBasePoint()[2];
        else layVal = curH.getBasePoint()[2];
        break;
      default: throw new Error("Illegal sort value for dxf writing");
    }
    return layVal;
  }
  
  /**
   * Добавить отверстие в контейнер экземпляров класса Nc500Hole.
   * @param h
   */
  public void addHole(Nc500Hole h)  {m_holes.addElement(h);}
  
  /**
   * Удалить отверстие по индексу.
   * @param i - индекс.
   */
  public void removeHole(int i) 
  {
    // A bad index is ignored without notice.
    try{m_holes.removeElementAt(i);}
    catch (Exception err) {;}
  }
  
  /**
   * Скопировать отверстия из массива
   * @param holes
   */
  private void copyHolesToVec(Nc500Hole[] holes)
  {
    if (holes == null) return;
    for (int i = 0; i < holes.length; i++)
    {
      m_holes.addElement(holes[i]);
    }
  }
  
  /**
   * Конструктор с указанием зеркалирования. Вначале копируем.
   * @param sourceGrp
   * @param lX
   * @param Z
   * @param bMirror
   */
  public Nc500HoleGroup(Nc500HoleGroup sourceGrp, double lX, double Z, boolean bMirror)
  {
    m_holes = new Vector();
    m_boardT = sourceGrp.m_boardT;
    m_plane = sourceGrp.m_plane;
    m_sortType = sourceGrp.m_sortType;
    // Every hole is copied through Nc500Hole's copy constructor before its coordinates change, so
    // the source group's holes keep their positions.
    for (int i = 0; i < sourceGrp.getHolesCount(); i++)
    {
      Nc500Hole cur = sourceGrp.getHole(i);
      Nc500Hole curCopy = new Nc500Hole(cur);
      m_holes.addElement(curCopy);
      // При зеркалировании переворачиваем координаты
      if (bMirror)
      {
        int holeType = curCopy.getHoleType();
        // ds is the copy's own base array, so the writes below change the copy in place. X is
        // reflected about lX/2: for example, lX 600 turns X 100 into 500.
        double[] ds = curCopy.getBasePoint();
        // X переворачиваю.
         ds[0] = lX - ds[0];
        // Если в кромке, переворачиваю Z.
        if ((holeType & 4) > 0)
        {
          // Edge holes (bit 4) also reflect Z against the given Z, and the ±X direction bits swap,
          // since reflecting X reverses those drilling directions. The ±Y bits are left alone.
          ds[2] = Z - ds[2];
          // Меняю направление 16 <-> 32
          if ((holeType & 16) > 0)
          {
            // XOR clears bit 16 because this branch knows it is set; then bit 32 is added.
            holeType ^= 16; holeType |= 32;
          }
          else if ((holeType & 32) > 0)
          {
            holeType ^= 32; holeType |= 16;
          }
          curCopy.setHoleType(holeType);
        }
      }
    }
    // The group type is taken from the first copy after mirroring, so the source group must hold
    // at least one hole.
    m_holeDir = this.getHole(0).getHoleType();
  }
  
  /**
   * Вернуть количество отверстий.
   * @return
   */
  public int getHolesCount() {return m_holes.size();}
 
  /**
   * Скопировать отверстия из одного контейнера в другой
   * @param vec
   */
  private void copyVecToVec(Vector vec)
  {
    if (vec.size() == 0) return;
    for (int i  =0; i < vec.size(); i++)
    {
      Object curO = vec.elementAt(i);
      if (curO instanceof Nc500Hole)
        m_holes.addElement(curO);
    }
  }
  
  /**
   * Конструктор с указанием  направления доски и типа сортировки.
   * @param holes
   * @param holeDir
   * @param sortType
   */
  public Nc500HoleGroup(Vector holes,int holeDir, int sortType)
  {
    // Elements of the given Vector are copied by reference into a new Vector, and anything that is
    // not an Nc500Hole is skipped, so the caller may clear its Vector afterwards.
    m_holeDir = holeDir;
    m_sortType = sortType;
    m_holes = new Vector();
    this.copyVecToVec(holes);
  }
  
  public Nc500HoleGroup(Nc500Hole[] holes,int holeDir, int sortType)
  {
    m_holeDir = holeDir;
    m_sortType = sortType;
    m_holes = new Vector();
    this.copyHolesToVec(holes);
  }
  
  /**
   * Вернуть направление отверстий группы.
   * @return
   */
  public int getHoleDir()
  {
    return m_holeDir;
  }
  
  /**
   * Задать параметры, необходимые для экспорта контейнера отверстий.
   * @param thick
   * @param plane
   */
  protected void setExportParams(double thick, int plane) 
  {
    m_boardT = thick;
    m_plane = plane;
  }
  
  /**
   * Добавить данные в DXF
   * @param holes
   * @param lX
   * @param lY
   * @param dxf
   * @param layer
   * @param lType
   */
  protected static void addToDxf(Nc500HoleGroup[] holes, double lX, double lY, 
      ENTITIES dxf, Layer layer, LType lType)
  {
    if (holes == null) return;
    for (int i = 0; i < holes.length; i++) holes[i].toDxf(lX, lY, dxf, layer, lType);
  }
  
  /**
   * Добавить данные в DXF.
   * @param lX - смещение по X
   * @param lY
   * @param dxf
   * @param layer
   * @param lType
   */
  private void toDxf(double lX, double lY, ENTITIES dxf, Layer layer, LType lType)
  {
    for (int i =0; i < this.getHolesCount(); i++) 
      this.getHole(i).addToDxf(lX, lY, dxf, layer, lType);
  }
     
  /**
   * Добавить данные в DXF со смещением относительно базовой точки.
   * @param layerName - имя слоя.
   * @param trimSign - завершающий символ имени слоя.
   * @param lX - смещаение по X
   * @param lY - смещение по Y
   * @param dxf - контейнер ENTITIES для записи
   * @param obj - TABLES для записи
   * @param lType - тип линии
   * @param iLayer - закрашенность
   */
  private void toDxf(String layerName, char trimSign, double lX, double lY,
      ENTITIES dxf, Table obj, LType lType, int iLayer)
  {
    // The layer is added to the table before any hole is drawn on it. Each group gets its own
    // layer, built by Nc500Utils.createLayer from layerName, trimSign and the group's key value.
    Layer layer = Nc500Utils.createLayer(layerName, trimSign, this.getLayerValue(), lType, iLayer);
    obj.addTableObj(layer);
    this.toDxf(lX, lY, dxf, layer, lType);
  }
  
  /**
   * Добавить данные в DXF.
   * @param holes
   * @param layerName
   * @param trimSign
   * @param lX
   * @param lY
   * @param dxf
   * @param obj
   * @param lType
   * @param iLayer
   */
  protected static void addToDxf(Nc500HoleGroup[] holes, String layerName, char trimSign,
      double lX, double lY, ENTITIES dxf, Table obj, LType lType, int iLayer)
  {
    if (holes == null) return;
    for (int i = 0; i < holes.length; i++)
    {
      holes[i].toDxf(layerName, trimSign, lX, lY, dxf, obj, lType, iLayer);
    }
  }
  
  /**
   * Коллекция отверстий.
   */
  private Vector m_holes;
  
}
