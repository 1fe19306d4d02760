/*
 * Turns stepped-cylinder holes of a board into flat records, then groups them and draws them into
 * DXF. Each record holds a base point, a diameter, a length, a through flag and a bit-flag type.
 * create asks getHoleDir for the type, lets Hole.create build the holes and converts each one
 * through fromHole, which keeps only the first segment. The placeBy methods sort an array in place
 * through Nc500HoleSorter and cut it into Nc500HoleGroup runs of equal diameter, length or Z.
 * Drawing goes through addToDxf, which draws a circle for face holes (flag 8) or a rectangle for
 * edge holes, both shifted by the same X/Y offset.
 */
package nc500;

import bdxf.Circle;
import bdxf.ENTITIES;
import bdxf.LType;
import bdxf.Layer;
import bdxf.PLine;

import fo.FurUtil;

import java.util.Vector;

import paneldrawing.Hole;
import paneldrawing.HoleSegment;
import paneldrawing.PanelDrUtils;

public class Nc500Hole
{
  /**
   * Point in board coordinates. getBasePoint hands out this array itself, so writes through it, as
   * in group mirroring, change the hole.
   */
  private double[] m_base = new double[3];
  private double m_diam = 0.;
  private double m_len = 0.;
  private boolean m_through = false;

  /*
   * Битовые флаги m_type:
   * 4 - отверстие в кромке
   * 8 - отверстие в пласти (в DXF рисуется окружностью)
   * 16 - направление -X
   * 32 - направление +X
   * 64 - направление +Y
   * 128 - направление -Y
   */
  
  private int m_type = 0;
  
  /**
   * Создать отверстия по ступенчатому цилиндру для заданного направления доски.
   * @param ds
   * @param matr
   * @param wktPlane
   * @param sc
   * @param prCom
   * @param boardDir
   */
  public static Nc500Hole[] create(double[] ds, double[][] matr, double[] wktPlane,
      StepCylContainer sc, ParamCommon prCom, int boardDir)
  {
    // A zero type means the board direction or the cylinder axis gives nothing to export, so no
    // holes are made.
    int holeDir = getHoleDir(sc, boardDir);
    if (holeDir == 0) return null;
    Hole[] holes = Hole.create(sc.getStepCilinder(), ds, matr, wktPlane, holeDir);
    if (holes == null) return null;
    Nc500Hole[] rHoles = new Nc500Hole[holes.length];
    for (int i = 0; i < rHoles.length; i++)
    {
      rHoles[i] = fromHole(holes[i]);
    }
    return rHoles;
  }
  
  public double getHoleDiameter() {return m_diam;}
  
  private Nc500Hole() {}
  
  /**
   * Copies every field, with the base point copied into this object's own m_base array, so a
   * mirrored copy can be moved without touching the source hole.
   */
  protected Nc500Hole(Nc500Hole hole)
  {
    this();
    FurUtil.copy_vect(m_base, hole.m_base, 0, 0);
    m_diam = hole.m_diam;
    m_len = hole.m_len;
    m_through = hole.m_through;
    m_type = hole.m_type;
  }
  
  /**
   * Группировать массив отверстий по диаметру 
   * @param holes
   * @return
   */
  public static Nc500HoleGroup[] placeByDiam(Nc500Hole[] holes)
  {
    // The array must hold at least one hole, since holes[0] is read before the loop. It is
    // reordered in place by ascending diameter.
    if (holes == null) return null;
    Nc500HoleSorter.sortByDiameter(holes);
    Vector vec = new Vector();
    Vector vRez = new Vector();
    Nc500Hole curHole = holes[0];
    vec.addElement(curHole);
    for (int i = 1; i < holes.length; i++)
    {
      // Each hole is measured against the first hole of the current run, not the previous one, so
      // a run ends as soon as a diameter is a tolerance or more from where the run began. For
      // example, diameters 5, 5, 8 give groups [5, 5] and [8].
      if (Math.abs(curHole.getHoleDiameter() - holes[i].getHoleDiameter()) >= PanelDrUtils.GEOM_TOLLERANCE)
      {
        // 2 - сортировка по диаметру
        Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[i].getHoleType(), SortType.SORT_BY_DIAM);
        vRez.addElement(gr);
        // Clearing does not empty the group just made, because its constructor copies the elements
        // into its own Vector.
        vec.removeAllElements();
        curHole = holes[i];
      }
      vec.addElement(holes[i]);
    }
    // Closes the last run, which the loop never flushes.
    if (vec.size() > 0)
    {
      Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[holes.length -1].getHoleType(), SortType.SORT_BY_DIAM);
      vRez.addElement(gr);
    }
    if (vRez.size() == 0)  return null;
    Nc500HoleGroup[] gr = new Nc500HoleGroup[vRez.size()];
    vRez.copyInto(gr);
    return gr;
  }
  
  /**
   * Группировать массив отверстий по длине
   * @param holes
   * @return
   */
  public static Nc500HoleGroup[] placeByLen(Nc500Hole[] holes)
  {
    if (holes == null) return null;
    // Same run-cutting as placeByDiam, keyed on hole length and marked with sort type 1, which
    // Nc500HoleGroup can use for a layer value by length.
    Nc500HoleSorter.sortByLen(holes);
    Vector vec = new Vector();
    Vector vRez = new Vector();
    Nc500Hole curHole = holes[0];
    vec.addElement(curHole);
    for (int i = 1; i < holes.length; i++)
    {
      if (Math.abs(curHole.getHoleLength() - holes[i].getHoleLength()) >= PanelDrUtils.GEOM_TOLLERANCE)
      {
        // 1 - сортировка по длине
        Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[i].getHoleType(), SortType.SORT_BY_LEN);
        vRez.addElement(gr);
        vec.removeAllElements();
        curHole = holes[i];
      }
      vec.addElement(holes[i]);
    }
    if (vec.size() > 0)
    {
      Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[holes.length -1].getHoleType(), SortType.SORT_BY_LEN);
      vRez.addElement(gr);
    }
    if (vRez.size() == 0)  return null;
    Nc500HoleGroup[] gr = new Nc500HoleGroup[vRez.size()];
    vRez.copyInto(gr);
    return gr;
  }
  
  
  public void setHoleType(int type) {m_type = type;}
  public int getHoleType() {return m_type;}
  public boolean isThroughHole() {return m_through;}
  
  
  /**
   * Создать DXF для отверстия в пласти (окружность).
   * @param xMove
   * @param yMove
   * @param dxf
   * @param layer
   * @param lType
   */
  private void addPlaneToDxf(double xMove, double yMove, ENTITIES dxf, Layer layer, LType lType)
  {
    double[] newBase = getShiftBase(xMove, yMove);
    Circle c = new Circle(newBase, m_diam/2.);
    Nc500Utils.setDXFGeomParam(c, dxf, layer, lType);
  }
  
  
  /**
   * Создать DXF для отверстия, рассматриваемеого в плоскости кромки.
   * @param xMove
   * @param yMove
   * @param dxf
   * @param layer
   * @param lType
   */
  private void addEdgeToDxf(double xMove, double yMove, ENTITIES dxf, Layer layer, LType lType)
  {
    // Draws the hole as seen from the edge: a closed five-point polyline forming a rectangle one
    // diameter wide that runs the hole length along the drilling axis. maxCoord indexes the axis
    // along the depth and minCoord the axis across it.
    int maxCoord = 0;
    int minCoord = 1;
    PLine line = null;
    double depth = m_len;
    double ras = m_diam / 2.;
    double[] newBase = getShiftBase(xMove, yMove);
    double ds2[] = new double[15];
    // Seeds all five points with the shifted base, so the offsets below only move single
    // coordinates.
    for (int i = 0; i < ds2.length; i+=3) FurUtil.copy_vect(ds2, newBase, i, 0);
    
    // Направление -X: глубина откладывается в обратную сторону
    if ((m_type & 16) > 0) depth *= -1;
    // Направление +Y: глубина откладывается по Y
    else if ((m_type & 64) > 0) 
    {
      maxCoord = 1; minCoord = 0;
      ras *= -1;
    }
    // Направление -Y: глубина по Y в обратную сторону
    else if ((m_type & 128) > 0)
    {
      maxCoord = 1; minCoord = 0;
      depth *= -1;
    }
    // With +X or no direction bit, the points become (x, y+r), (x, y-r), (x+len, y-r), (x+len,
    // y+r) and back to (x, y+r). With +Y the axes swap and r is negated, giving (x-r, y), (x+r,
    // y), (x+r, y+len), (x-r, y+len).
    ds2[minCoord] += ras; ds2[12 + minCoord] += ras; ds2[3 + minCoord] -= ras;
    ds2[6 + maxCoord] += depth; ds2[6 + minCoord] -= ras;
    ds2[9 + maxCoord] += depth; ds2[9 + minCoord] += ras;
    line = PLine.Create(ds2);
    Nc500Utils.setDXFGeomParam(line, dxf, layer, lType);
  }

  
  /**
   * Flag 8 wins over any direction bits: such a hole is drawn as a circle even if other bits are
   * set.
   */
  protected void addToDxf(double xMove, double yMove, ENTITIES dxf, Layer layer, LType lType)
  {
    if ((m_type & 8) > 0) this.addPlaneToDxf(xMove, yMove, dxf, layer, lType);
    else this.addEdgeToDxf(xMove, yMove, dxf, layer, lType);
  }
  
  /**
   * Вернуть базовую точку нового расположения отверстия в связи с подгонкой под 
   * шаблон.
   * @param xMove
   * @param yMove
   * @return
   */
  private double[] getShiftBase(double xMove, double yMove)
  {
    // Index 2 stays 0, so every drawn entity lies in the Z = 0 plane whatever the hole's own Z is.
    double[] rezArr = new double[3];
    rezArr[0] = m_base[0] + xMove;
    rezArr[1] = m_base[1] + yMove;
    return rezArr;
  }
  
  public double[] getBasePoint() {return m_base;}
  
  public double getHoleLength() {return m_len;}
  
  /**
   * Создать из экземпляра класса Hole.
   * @param h
   * @return
   */
  private static Nc500Hole fromHole(Hole h)
  {
    Nc500Hole rezHole = new Nc500Hole();
    rezHole.m_type = h.getHoleDirection();
    double[] ds = h.getBasePoint();
    for (int i = 0; i < ds.length; i++)
    {
      // Each coordinate goes through Nc500Utils.getValidDoubleValue with the widest double range.
      // Diameter and length below use a lower bound of 0 instead.
      rezHole.m_base[i] = Nc500Utils.getValidDoubleValue(ds[i], -Double.MAX_VALUE, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
    }
    // Only segment 0 is read, so a stepped hole is reduced to its first step's start diameter,
    // length and through flag.
    HoleSegment hSeg = h.getHoleSegment(0);
    rezHole.m_through = hSeg.getReachThrough();
    rezHole.m_diam = Nc500Utils.getValidDoubleValue(hSeg.getStartDiam(), 0., Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
    rezHole.m_len = Nc500Utils.getValidDoubleValue(hSeg.getSegmentLen(true), 0., Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
    return rezHole;
  }

  /**
   * Вернуть тип отверстия в зависимости от направления доски.
   * Если установлен флаг 8, он возвращается без изменений.
   * Для 4 добавляется флаг направления цилиндра (16, 32, 64, 128).
   * 0 - отверстие не экспортируется.
   * @param sc
   * @param boardDir
   * @return
   */
  private static int getHoleDir(StepCylContainer sc, int boardDir)
  {
    // Any value with bit 8 set passes through unchanged, extra bits included.
    if ((boardDir & 8) == 8) return boardDir;
    // Only exactly 4 counts as an edge hole, and the cylinder axis must lie within tolerance of ±X
    // or ±Y. For example, axis (-1, 0, 0) gives 4 | 16 = 20, while a tilted axis gives 0.
    if (boardDir == 4) 
    {
      double[] wktPlane = sc.getDirVec();
      int type;
      if (Math.abs(wktPlane[0] - 1.) < PanelDrUtils.GEOM_TOLLERANCE) type = boardDir | 32;
      else if (Math.abs(wktPlane[0] + 1.) < PanelDrUtils.GEOM_TOLLERANCE) type = boardDir | 16;
      else if (Math.abs(wktPlane[1] - 1.) < PanelDrUtils.GEOM_TOLLERANCE) type = boardDir | 64;
      else if (Math.abs(wktPlane[1] + 1.) < PanelDrUtils.GEOM_TOLLERANCE) type = boardDir | 128;
      else return 0;
      return type;
    }
    return 0;
  }
  
  
  /**
   * Группировать массив отверстий по Z. 
   * @param holes
   * @return
   */
  public static Nc500HoleGroup[] placeByZ(Nc500Hole[] holes)
  {
    if (holes == null) return null;
    // Runs are cut on base-point Z and marked with sort type 3.
    Nc500HoleSorter.sortByZ(holes);
    Vector vec = new Vector();
    Vector vRez = new Vector();
    Nc500Hole curHole = holes[0];
    vec.addElement(curHole);
    for (int i = 1; i < holes.length; i++)
    {
      double wktCur = curHole.getBasePoint()[2], wktCycle = holes[i].getBasePoint()[2];
      if (Math.abs(wktCur - wktCycle) >= PanelDrUtils.GEOM_TOLLERANCE)
      {
        // 3 - сортировка по Z
        Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[i].getHoleType(), SortType.SORT_BY_Z);
        vRez.addElement(gr);
        vec.removeAllElements();
        curHole = holes[i];
      }
      vec.addElement(holes[i]);
    }
    if (vec.size() > 0)
    {
      Nc500HoleGroup  gr = new Nc500HoleGroup(vec, holes[holes.length -1].getHoleType(), SortType.SORT_BY_Z);
      vRez.addElement(gr);
    }
    if (vRez.size() == 0)  return null;
    Nc500HoleGroup[] gr = new Nc500HoleGroup[vRez.size()];
    vRez.copyInto(gr);
    return gr;
  }
}
