/*
 * Wraps a stepped cylinder, folds its offset into the first base point, and caches a direction
 * vector and the per-axis bounds of its two end points. The offset is folded in before the
 * direction and bounds are derived, since both read the shifted base points. transform moves the
 * base points and then refreshes both caches.
 */
package nc500;

import fo.FurUtil;
import fo.FurnitureObject;
import fo.StepCilinder;

import paneldrawing.PanelDrUtils;

import unnamed.Tform;

public class StepCylContainer
{
    private double[] m_low, m_high;

    public StepCilinder m_sc;
    private double[] m_dir;

    protected double[] getDirVec()
    {
        return m_dir;
    }

    private void getCylAxesBound()
    {
        for (int i = 0; i < m_low.length; i++)
        {
            // basePoints holds two 3D points, at indices 0-2 and 3-5. For example, z values 10 and
            // 4 give a low of 4 and a high of 10.
            m_low[i] = Math.min(m_sc.basePoints[i], m_sc.basePoints[i + 3]);
            m_high[i] = Math.max(m_sc.basePoints[i], m_sc.basePoints[i + 3]);
        }
    }
//##############################################################

    public StepCylContainer(StepCilinder sc)
    {
        m_sc = sc;
        setOffsetToZero();
        setDirVector();
        initBoundArray();
        getCylAxesBound();
        ((FurnitureObject) m_sc).objID = -1;
        ((FurnitureObject) m_sc).setName("sc");
        ((FurnitureObject) m_sc).setCode("sc");
    }


	/**
	 * Bounds are copied from the source rather than recomputed, while the direction is rebuilt
	 * from the copied base points.
	 */
	public StepCylContainer(StepCylContainer from)
	{
	    m_sc = new StepCilinder(from.m_sc);
	    setOffsetToZero();
	    initBoundArray();
	    FurUtil.copy_vect(m_low, from.m_low, 0, 0);
	    FurUtil.copy_vect(m_high, from.m_high, 0, 0);
	    m_dir = Nc500Utils.getNormVector(m_sc.basePoints, 0, 3);
	}

    private void setDirVector()
    {
        m_dir = Nc500Utils.getNormVector(m_sc.basePoints, 0, 3);
    }
//##############################################################


    private void setOffsetToZero()
    {
        // Offsets within tolerance are left as they are and are not reset to zero.
        if (Math.abs(m_sc.offset) < FurUtil.tolerance)
        {
            return;
        }
        // The first base point is shifted along the direction by the offset, and the offset is
        // then set to 0 so a repeat call does nothing.
        double[] offset_vect = Nc500Utils.getNormVector(m_sc.basePoints, 0, 3);
        PanelDrUtils.const_mul(offset_vect, m_sc.offset);
        double[] t_pt = {m_sc.basePoints[0], m_sc.basePoints[1],m_sc.basePoints[2]};
        PanelDrUtils.sum(t_pt, t_pt, offset_vect);
        FurUtil.copy_vect(m_sc.basePoints, t_pt, 0, 0);
        m_sc.offset = 0;
    }
//##############################################################
    protected StepCilinder getStepCilinder()
    {
        return m_sc;
    }

    protected double[] getHigh()
    {
        return m_high;
    }

    public void transform(Tform tf)
    {
        // Without the two refresh calls below, the direction and bounds would describe the old
        // position.
        FurUtil.tform_Vector(tf, m_sc.basePoints, true);
        setDirVector();
        getCylAxesBound();
    }

    protected double[] getLow()
    {
        return m_low;
    }

    private void initBoundArray()
    {
        m_low = new double[3];
        m_high = new double[3];
    };
} // end of class StepCylContainer
