/*
 * Geometry and input helpers for board export: point-in-outline and segment tests on flat arrays
 * of x,y,z triples, range and box overlap checks, clamping and rounding of entered values, DXF
 * layer setup and board file naming. isInside_EdgeDir and isInside_PlaneDir build on
 * isPointInside, isInsideLine and isPLine_LineCross. isPLine_LineCross uses isRectIntersect as a
 * cheap box filter before the exact PanelDrUtils.isLineIntersect test. getValidEnumValue calls a
 * static valid(int) by reflection, the shape NoExportReason.valid has.
 */
package nc500;

import java.lang.reflect.Method;

import bdxf.ENTITIES;
import bdxf.GeomPrim;
import bdxf.LType;
import bdxf.Layer;

import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;

import fo.FurUtil;

import paneldrawing.PanelDrUtils;

public class Nc500Utils {
public static int[] ID_ARR = new int[1];
	private Nc500Utils() {
	}
	/**
	 * Decides whether segment pLineDir–pLineInv counts as inside outline pLine. If both ends are
	 * outside, it counts only when it crosses the outline. If exactly one end is inside, it always
	 * counts. If both ends are inside, it counts unless both also lie inside one of pHoles.
	 */
	public static boolean isInside_EdgeDir(double[] pLine,
											double[][] pHoles,
											double[] pLineDir,
											double[] pLineInv) {
		boolean bP0 = isPointInside(pLine, pLineDir);
		boolean bP1 = isPointInside(pLine, pLineInv);
		if (!bP0 && !bP1) return isPLine_LineCross(pLine, pLineDir, pLineInv);
		// Since the both-outside case has returned, a false here means exactly one end is inside.
		if (!(bP0 & bP1)) return true;
		if (pHoles != null)
			for (int i = 0; i < pHoles.length; i++)
				if (isInsideLine(pHoles[i], pLineDir, pLineInv))
					return false;
		return true;
	}

	/**
	 * Tests segment pLnDir–pLnInv against each pair of consecutive stored points of pPLine. The
	 * last-to-first edge is tested only if the first point is repeated at the end.
	 */
	public static boolean isPLine_LineCross(double[] pPLine, double[] pLnDir, double[] pLnInv) {
		double[] tmp;
		//~~ Min MAx точек 
		tmp = new double[] { pLnDir[0],pLnDir[1],pLnDir[2] };  
		double[] lnMin = tmp;
		tmp = new double[] { pLnInv[0],pLnInv[1],pLnInv[2] };  
		double[] lnMax = tmp;
		tmp = new double[3];
		double[] plMin = tmp;
		tmp = new double[3];
		double[] plMax = tmp;
		PanelDrUtils.setMinMax(lnMin, lnMax);
		// i steps one triple at a time from the second point, so idx-1 and idx form the current
		// pair; fewer than two points gives false.
		for (int i=3; i < pPLine.length; i +=3) {
			int idx = i / 3;
			tmp = PanelDrUtils.getPoint(pPLine, idx-1);
			double[] arcDir = tmp;
			tmp = PanelDrUtils.getPoint(pPLine, idx);
			double[] arcInv = tmp;
			PanelDrUtils.setMinMax(plMin, plMax, arcDir, arcInv);
			if (isRectIntersect(lnMin, lnMax, plMin, plMax)) {
				if (PanelDrUtils.isLineIntersect(arcDir, arcInv, pLnDir, pLnInv)) return true;
			}
		}
		return false;
	}
	
	/**
	 * Overlap of ranges [d1,d2) and [d3,d4), each given low then high. Ranges that only touch
	 * within GEOM_TOLLERANCE do not count. Example: 0,10 with 10,20 is false; 0,10 with 5,20 is
	 * true because 5 lies in [0,10).
	 */
	public static boolean isIntersectingSections(double d1,double d2, double d3,double d4) {
		if (Math.abs(d2-d3) < PanelDrUtils.GEOM_TOLLERANCE) return false;
	    if (Math.abs(d1-d4) < PanelDrUtils.GEOM_TOLLERANCE) return false;
			if (d3 >= d1 && d3 < d2) return true;
			if (d1 >= d3 && d1 < d4) return true;
	    return false;
	}


	public static int getValidIntValue(int val,int minVal,int maxVal) {
		if (val < minVal) return minVal;
		if (val > maxVal) return maxVal;
		return val;
	}
	
	/**
	 * Clamps to [minVal,maxVal], and clamped values are returned unrounded. Otherwise it rounds
	 * half up to nPrecise decimals. Example: 12.34 with nPrecise 1 gives d=10 and
	 * floor(123.4+0.5)=123, so the result is 12.3; -1.26 gives -1.3.
	 */
	public static double getValidDoubleValue(double val,double minVal,double maxVal,int nPrecise) {
		if (val < minVal) return minVal;
		if (val > maxVal) return maxVal;
		double d = Math.pow(10, nPrecise);
		val = Math.floor(val*d+0.5)/d;
		return val;
	}
	
	public static void setDoubleToEdit(Edit edit,double value,int nPrecise) {
		edit.setText(FurUtil.round(value,nPrecise,'.',false));  
	}

	/**
	 * The point pairs are the low and high corners of two boxes; only x and y are compared.
	 */
	public static boolean isRectIntersect(double[] pt00,double[] pt01, double[] pt10,double[] pt11) {
		if (!isIntersectingSections(pt00[0],pt01[0], pt10[0],pt11[0])) return false;
		if (!isIntersectingSections(pt00[1],pt01[1], pt10[1],pt11[1])) return false;
		return true;
	}

	public static boolean arraysEquals(double[] a1,double[] a2) {
		if (a1 == null && a2 == null) return true;
		if (a1 == null || a2 == null) return false;
		if (a1.length != a2.length) return false;
		for (int i = 0; i < a1.length; i++) {
			if (!FurUtil.isEquals(a1[i], a2[i],FurUtil.tolerance)) return false;
		}
		return true;
	}

	public static double[] getNormVector(double[] arr,int idx1,int idx2) { 
		double[] pt1 = new double[] {arr[idx1],arr[idx1+1],arr[idx1+2]};
		double[] arrRet = PanelDrUtils.sub(new double[] {arr[idx2],arr[idx2+1],arr[idx2+2]},pt1);
		PanelDrUtils.norm(arrRet);
		return arrRet;
	}

	public static void setDXFGeomParam(GeomPrim gPrim,ENTITIES entities,Layer layer,LType lineStyle) {
		entities.addGeomPrim(gPrim);
		gPrim.setLayer(layer);
		gPrim.setLineStyle(lineStyle);
	}

	public static Layer createLayer(String prefix,char chSep,double nValue,LType lShape,int color) {
		String strLayer = prefix + FurUtil.round(nValue,DOUBLE_PREC,chSep,true);
		Layer lRet = new Layer(strLayer);
		lRet.setLineStyle(lShape);
		lRet.setVisible(true);
		lRet.setColor(color);
		return lRet;
	}
	
	public static void setControlEnabled(Control c,boolean bEnab) {
		c.setEnabled(bEnab);
		if (c instanceof Edit) {
			Edit edit = (Edit) c;
			edit.setBackColor(bEnab ? Color.WINDOW : Color.CONTROL);
		}
	}

	/**
	 * Example: idx 7, nSize 3, bFace true gives 007_F; longer numbers are not cut.
	 */
	public static String getBoardFileName(int idx,int nSize,boolean bFace) {
		String str = idx + "";
		while (str.length() < nSize)
			str = "0" + str;
		if (bFace)
			str = str + "_F";
		else str = str + "_B";
		return str;
	}
	
	// проверка значения через статический метод valid(int) класса-перечисления
	public static int getValidEnumValue(int nValue,int defValue,Class classToTest) {
		// Returns defValue when valid returns false or the lookup or call throws, as for a class
		// without a static valid(int). A non-Boolean result keeps nValue.
		int nRet = nValue;
		try {
			Method m = classToTest.getMethod("valid",new Class[] {Integer.TYPE});
			Object obj = m.invoke(null,new Object[] {new Integer(nValue)});
			if (obj instanceof Boolean) {
				Boolean bVal = (Boolean) obj;
				if (!bVal.booleanValue()) nRet = defValue;
			}
		} catch (Exception e) {
			nRet = defValue;
		}
		return nRet;
	}

	
	public static final int DOUBLE_PREC = 1;

	public static boolean isInside_PlaneDir(double[] pLine,double[][] pHoles,double[] pLineDir) {
		if (!isPointInside(pLine,pLineDir)) return false;
		if (pHoles != null && pHoles.length != 0) {
			for (int i = 0; i < pHoles.length; i++) {
				if (isPointInside(pHoles[i],pLineDir))
					return false;
			}
		}
		return true;
	}

	
	
/**
	 * Проверка нахождения точки внутри замкнутой ломаной (тройки x,y,z), метод луча
	 * @param chain точки ломаной
	 * @param point проверяемая точка
	 * @return true, если точка внутри
	 */
	public static boolean isPointInside(double[] chain, double[] point) {
		boolean oddPos=false;
		for (int i=0,j=chain.length/3-1;i<chain.length/3;j=i++) {
			// j trails i by one vertex and starts at the last, so the closing edge is included.
			// The half-open y test skips horizontal edges, which keeps the divisor non-zero, and
			// counts a shared vertex once. Each crossing right of the point flips oddPos.
			if ((((chain[i*3+1]<=point[1])
				&&(point[1]<chain[j*3+1]))
				||((chain[j*3+1]<=point[1])
				&&(point[1]<chain[i*3+1])))
				&&(point[0]<(chain[j*3]-chain[i*3])
				*(point[1]-chain[i*3+1])
				/(chain[j*3+1]-chain[i*3+1])
				+chain[i*3])) oddPos =!oddPos;
		}
		return oddPos;
	}

	public static boolean isInsideLine(double[] pLine,double[] p0,double[] p1) {
		boolean bP0 = isPointInside(pLine,p0);
		boolean bP1 = isPointInside(pLine,p1);
		boolean bRet = bP0 & bP1;
		return bRet;
	}
}
