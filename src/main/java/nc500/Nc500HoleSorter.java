/*
 * Sorts hole arrays in place in ascending order of Z, length or diameter. Each static method makes
 * a private instance, sets m_sorter to one Sorter subclass and passes the instance as the
 * IComparer to ArraySorter.sort. Its compare calls then forward to that strategy.
 */
package nc500;

import com.ms.wfc.util.ArraySorter;
import com.ms.wfc.util.IComparer;

import paneldrawing.PanelDrUtils;

public class Nc500HoleSorter implements IComparer
{
  /**
   * Must be set before compare runs; only the static sort methods set it.
   */
  private Sorter m_sorter;
  private abstract class Sorter
  {
    public abstract int compare(Nc500Hole node1, Nc500Hole node2);
    
    public int compare(double wkt1, double wkt2)
    {
      // Values closer than the geometric tolerance compare as equal, the same tolerance Nc500Hole
      // uses to cut groups.
      if (Math.abs(wkt1 - wkt2) < PanelDrUtils.GEOM_TOLLERANCE) return 0;
      else if (wkt1 > wkt2) return 1;
      else return -1;
    }
  }
  
  /**
   * Сортировать массив, переданый в на вход.
   * @param ns
   */
  private void sort(Nc500Hole[] ns)
  {
    // Null and one-element arrays are left as they are.
    if (ns == null || ns.length < 2) return;
    ArraySorter.sort(ns, this);
  }
  
  /**
   * Сортировать массив по возрастанию Z
   * @param paths
   */
  public static void sortByZ(Nc500Hole[] paths)
  {
    Nc500HoleSorter sor = new Nc500HoleSorter();
    sor.m_sorter = sor.new SorterByZ();
    sor.sort(paths);
  }
  
  /**
   * Сортировать по возрастанию длины
   * @param ns
   */
  public static void sortByLen(Nc500Hole[] ns)
  {
    Nc500HoleSorter sor = new Nc500HoleSorter();
    sor.m_sorter = sor.new SorterByLen();
    sor.sort(ns);
  }
  
  /**
   * Сортировать по возрастанию диаметра
   * @param ns
   */
  public static void sortByDiameter(Nc500Hole[] ns)
  {
    Nc500HoleSorter sor = new Nc500HoleSorter();
    sor.m_sorter = sor.new SorterByDiam();
    sor.sort(ns);
  }
  
  private Nc500HoleSorter() {}
  
  public int compare(Object obj1, Object obj2)
  {
    return m_sorter.compare((Nc500Hole) obj1, (Nc500Hole) obj2);
  }
    
  
  /**
   * Сортировщик по Z - по возрастанию.
   */
  private class  SorterByZ  extends Sorter
  {
    public int compare(Nc500Hole node1, Nc500Hole node2)
    {
      // Z is index 2 of the base point.
      double wktZ1 = node1.getBasePoint()[2];
      double wktZ2 = node2.getBasePoint()[2];
      return super.compare(wktZ1, wktZ2);
    }
  }
  
  /**
   * Сортировщик по длине - по возрастанию.
   */
  private class SorterByLen extends Sorter
  {
    
    @Override
    public int compare(Nc500Hole node1, Nc500Hole node2)
    {
      double wktLen1 = node1.getHoleLength();
      double wktLen2 = node2.getHoleLength();
      return super.compare(wktLen1, wktLen2);
    }
  }
  
  /**
   * Класс сортировки по увеличению диаметра.
   */
  private class SorterByDiam extends Sorter
  {

    public int compare(Nc500Hole node1, Nc500Hole node2)
    {
      double wkt1 = node1.getHoleDiameter();
      double wkt2 = node2.getHoleDiameter();
      return super.compare(wkt1, wkt2);
    }
  }
}
