/*
 * Takes one board and a set of step-cylinder containers and prepares both for export. It keeps the
 * cylinders whose bounds meet the board's world bound and sorts them into face, back and edge
 * groups by their angle to the board normal. It then moves board and cylinders into the board's
 * own coordinate system and mirrors them when botNorm is false. The main constructor runs these
 * steps in a fixed order and builds a ParamBoard from the board's sizes and texture angle. Export
 * data sit in separate fields: createRotatedParam copies the board and turns it with its
 * cylinders, and createMirrorParam and removePlaneLamina then change only that copy. equals
 * matches boards and their cylinder groups regardless of list order.
 */
package nc500;

import ContBase.ContBaseList;
import ContBase.ContItem;
import ContBase.ContItemApprox;
import ContBase.ContPath;
import ContBase.ContUtil;
import ContBase.Contour;

import com.ms.wfc.io.MemoryStream;

import fo.BoardHole;
import fo.BoardObject;
import fo.Corner;
import fo.Edge;
import fo.FigBoard;
import fo.FurUtil;
import fo.FurnitureObject;
import fo.SmpBoard;
import fo.StepCilinder;

import java.util.Vector;

import paneldrawing.PanelDrUtils;

import unnamed.Tform;
import unnamed.bCAD;

public class BaseBoard
{
	/**
	 * Sizes and texture angle used for grouping and rotation; copies share its values through
	 * ParamBoard's copy constructor unless a fresh one is asked for.
	 */
	private ParamBoard	m_param					= null; 
	
	/**
	 * Axis-aligned bound of the board. It is in world coordinates after getWorldBound, and in
	 * board coordinates once toBoardCoordSystem or getBoundFromAxes overwrites it;
	 * isBoundIntersect tests against whichever is current.
	 */
	private double[]			m_low				= null; 
	private double[]			m_high				= null; 
	
	private BoardObject			m_board				= null; //Board in Boards BCS   
	
	/**
	 * Cylinders whose direction is opposite to the board normal (cos near -1); setFacePlaneToUp
	 * swaps this list with the back list when it mirrors the board.
	 */
	private StepCylContainer[]	m_boundedCylFace	= null; //Cylinders in Boards BCS
	/**
	 * Cylinders whose direction matches the board normal (cos near +1).
	 */
	private StepCylContainer[]	m_boundedCylBack	= null; //Cylinders in Boards BCS
	/**
	 * Cylinders perpendicular to the board normal (cos near 0).
	 */
	private StepCylContainer[]	m_boundedCylEdge	= null; //Cylinders in Boards BCS

	/**
	 * Quantity: -1 in the empty instance, 1 after the main constructor, raised by addQty and
	 * carried into copies and no-edge boards.
	 */
	private int					m_count				= -1;
	/**
	 * True once board and cylinders are in board coordinates; it makes toBoardCoordSystem run at
	 * most once.
	 */
	private boolean				m_bcs				= false; 

	//Export data
	private BoardObject			m_boardExp			= null; //export data
	/**
	 * rotateBoard fills these with transformed copies of the bounded lists; mirroring and
	 * removePlaneLamina replace them with further copies.
	 */
	private StepCylContainer[]	m_cylFaceExp		= null; //Cilinders in expBoard BCS
	private StepCylContainer[]	m_cylBackExp		= null; //Cilinders in expBoard BCS
	private StepCylContainer[]	m_cylEdgeExp		= null; //Cilinders in expBoard BCS

	
//============================================================================
//============================================================================
//---------------------------------------------------------------------- Public
	
	/**
	 * Export data are available only after the 'createRotatedParam()' call
	 */

	public BaseBoard(BoardObject board, StepCylContainer[] cyls)
	{
		// The empty constructor only nulls m_param; every other field is set below.
		this();
		
		m_board		= board; 
		m_count		= 1;
		m_bcs		= false;
		
		// Approximation comes first so the contour tests in toBoardCoordSystem see the replaced
		// main contour of a FigBoard.
		setApproxContour();
		
		// The world bound must exist before getBoundedSC filters the world-space cylinders against
		// it, and before toBoardCoordSystem replaces it with a board-coordinate bound.
		getWorldBound();
		getBoundedSC(cyls);
		toBoardCoordSystem();
		// Runs last because it mirrors cylinders that are already in board coordinates about the
		// board's mid-planes.
		setFacePlaneToUp();

		// Parameters are built after mirroring; each size passes through getValidDoubleValue with
		// bounds 0 and Double.MAX_VALUE.
		m_param = new ParamBoard(	Nc500Utils.getValidDoubleValue(board.getSizeA(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
									Nc500Utils.getValidDoubleValue(board.getSizeB(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
									board.getTextureAngle()
									);				


	}

//----------------------------------------------------------------------------

	public BaseBoard(BaseBoard bb)
	{
		this(bb, false);
	}

//----------------------------------------------------------------------------

	public BaseBoard(BaseBoard bb, boolean newparam)
	{
		this();
		
		// Bound arrays are copied element by element, so the two instances don't share them.
		// Export fields are not copied and stay null until createRotatedParam runs on the copy.
		m_low		= new double[]{bb.m_low[0], bb.m_low[1], bb.m_low[2]};
		m_high		= new double[]{bb.m_high[0], bb.m_high[1], bb.m_high[2]};
		
		m_board 	= getBoardCopy(bb.m_board);
		
		m_boundedCylFace = getContCopy(bb.m_boundedCylFace); //Cylinders in Boards BCS
		m_boundedCylBack = getContCopy(bb.m_boundedCylBack); //Cylinders in Boards BCS
		m_boundedCylEdge = getContCopy(bb.m_boundedCylEdge); //Cylinders in Boards BCS

		m_count		= bb.m_count;
		m_bcs		= bb.m_bcs;

		// With newparam the parameters are rebuilt from the copied board, and any settings held in
		// bb's ParamBoard are dropped.
		if(newparam)
		{
			m_param = new ParamBoard(	Nc500Utils.getValidDoubleValue(m_board.getSizeA(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
										Nc500Utils.getValidDoubleValue(m_board.getSizeB(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
										m_board.getTextureAngle()
										);				
		}
		else
		{
			m_param = new ParamBoard(bb.m_param);
		}		
	}

//----------------------------------------------------------------------------
	
	public void addQty()
	{
		m_count++;
	}

//----------------------------------------------------------------------------
	
	protected void createRotatedParam()
	{
		// rotateBoard rebuilds m_boardExp and all three export lists from the bounded data,
		// discarding any earlier rotation, mirror or lamina removal.
		double angle = getRotateAngle();
		rotateBoard(angle);
	}

//----------------------------------------------------------------------------
	
	protected void createMirrorParam(boolean isX, boolean isY, boolean isZ)
	{
		// Mirrors change export data only, so the rotated copy must already exist.
		if(m_boardExp == null)
		{
			throw new RuntimeException("At first call createRotatedParam().");
		}

		// Mirrors run in X, Y, Z order. Each one uses the export board's current sizes, which a
		// quarter-turn rotation has already swapped.
		if(isX)
			mirrorXBoard();

		if(isY)
			mirrorYBoard();

		if(isZ)
			mirrorZBoard();
	}

//----------------------------------------------------------------------------

	protected void removePlaneLamina()
	{
		// A thickness stays 0 when the material or its value can't be read, because the exceptions
		// are swallowed.
		double faceT	= 0;
		double backT	= 0;
		
		try
		{
			faceT = m_boardExp.getFaceMaterial().m_thickness;
		}
		catch(Exception ex)
		{
		}

		try
		{
			backT = m_boardExp.getBackMaterial().m_thickness;
		}
		catch(Exception ex)
		{
		}
		
		// basePoints[11] is the value getBoundFromAxes takes as high z. It and the thickness both
		// drop by faceT plus backT; for example thickness 18, face 0.5 and back 0.8 give 16.7.
		m_boardExp.basePoints[11] -=  (faceT);
		
		// Only a back layer moves the cylinders, through a Tform built from a z shift of -backT
		// and applied by transformCont. A face layer leaves them in place.
		if(backT > 0)
		{
			m_boardExp.basePoints[11] -=  (backT);
		
			//Let's cylinders also be modified
			
			Tform tf = new Tform();
			tf.shift(0, 0, -backT);
			m_cylFaceExp = transformCont(m_cylFaceExp, tf);
			m_cylBackExp = transformCont(m_cylBackExp, tf);
			m_cylEdgeExp = transformCont(m_cylEdgeExp, tf);
		}
		// m_boardExp must already exist here, so this method belongs after createRotatedParam.
		m_boardExp.setThickness(m_boardExp.getThickness() - faceT - backT);
	}
	
//----------------------------------------------------------------------------

	protected BaseBoard getNoEdgeBoard()
	{
		// m_board.getNoEdgeBoard fills this with the offset of the no-edge board; only its x and y
		// are used below.
		double[] shift = new double[3]; 

		BoardObject board = m_board.getNoEdgeBoard(shift);
		
		//BoardObject - simple board
		//null - no edge board does not already exist
		if(board == null)
		{
			return null;
		}
		
		// The private constructor leaves the export fields null, so createRotatedParam is needed
		// before this instance can be exported.
		BaseBoard bb = new BaseBoard();
		
		bb.m_board = board; 
		
		bb.m_param = new ParamBoard(	Nc500Utils.getValidDoubleValue(board.getSizeA(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
										Nc500Utils.getValidDoubleValue(board.getSizeB(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC),
										board.getTextureAngle()
										);				

		bb.m_low = new double[3];
		bb.m_high = new double[3];

		// The bound comes from the new board's base points rather than from the world, which fits
		// the board-coordinate state copied into m_bcs.
		bb.getBoundFromAxes();
		
		bb.m_count = m_count;
		bb.m_bcs = m_bcs;
		
		// Cylinders are copied and moved by the negated x and y offset; z is unchanged.
		Tform tfBackToEdge = new Tform();
		tfBackToEdge.shift(-shift[0], -shift[1], 0);

		bb.m_boundedCylFace = transformCont(m_boundedCylFace, tfBackToEdge);
		bb.m_boundedCylBack = transformCont(m_boundedCylBack, tfBackToEdge);
		bb.m_boundedCylEdge = transformCont(m_boundedCylEdge, tfBackToEdge);

		return bb;		
	}

//----------------------------------------------------------------------------

	protected ParamBoard		getBoardParam()
	{
		return m_param;
	}

	/**
	 * These getters return the live export objects, null before createRotatedParam.
	 */
	protected BoardObject		getBoardForExport()
	{
		return m_boardExp;
	}

	protected StepCylContainer[]	getEdgeContForExport()
	{
		return m_cylEdgeExp;
	}

	protected StepCylContainer[]	getBackContForExport()
	{
		return m_cylBackExp;
	}

	protected StepCylContainer[]	getFaceContForExport()
	{
		return m_cylFaceExp;
	}

//----------------------------------------------------------------------------

	public boolean equals(Object obj)
	{
		// Only the boards and the three bounded cylinder lists are compared; quantity, parameters
		// and export data are ignored.
		if( ! (obj instanceof BaseBoard) )
			return false;
		
		BaseBoard comp = (BaseBoard)obj;
		
		if(!comp.m_board.equals(m_board))
			return false;
		
		// compareSCC matches each list without regard to element order.
		if(	compareSCC(m_boundedCylFace, comp.m_boundedCylFace) &&
			compareSCC(m_boundedCylBack, comp.m_boundedCylBack) &&
			compareSCC(m_boundedCylEdge, comp.m_boundedCylEdge)
			)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

//----------------------------------------------------------------------------

	public String[]		getTableStrings()
	{
		// Slots 0 and 1 hold name and code, and m_param fills from index 2, hence six entries.
		String[] result = new String[6]; 

		result[0] = getBoardName();
		result[1] = getBoardCode();
		
		m_param.getParamStrings(result, 2);
		
		return result; 
	}

//----------------------------------------------------------------------------

	public double			getRotBoardSizeA()
	{
		// Reads the export board, so it needs createRotatedParam first; after a quarter turn this
		// is the original side B.
		return Nc500Utils.getValidDoubleValue(m_boardExp.getSizeA(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
	}

//----------------------------------------------------------------------------

	public double			getRotBoardSizeB()
	{
		return Nc500Utils.getValidDoubleValue(m_boardExp.getSizeB(), 0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
	}

//----------------------------------------------------------------------------

	public String 				getBoardCode()
	{
		return m_board.getCode(); 
	}

//----------------------------------------------------------------------------

	public String 				getBoardName()
	{
		return m_board.getName(); 
	}

//============================================================================
//============================================================================
//----------------------------------------------------------------------- Private

	private void		getBoundedSC(StepCylContainer[] cyls)
	{
		// The lists are reset first, so a null input leaves all three null.
		m_boundedCylFace = null;
	    m_boundedCylBack = null;
	    m_boundedCylEdge = null;
	    
	    if(cyls == null) return;

	    
		Vector vFace = new Vector();
		Vector vBack = new Vector();
		Vector vEdge = new Vector();

		// Board normal taken from the base points; each cylinder's direction is compared with it.
		double[] dirZ = Nc500Utils.getNormVector(m_board.basePoints, 0, 9);
		double cos;
		
		for(int i=0; i<cyls.length; i++)
		{
			// A cylinder whose bound misses the world bound is skipped before any angle test.
			if(isBoundIntersect(cyls[i].getLow(), cyls[i].getHigh()) == false) continue;

			cos = PanelDrUtils.getCos(dirZ, cyls[i].getDirVec());

			// cos near 0 puts the cylinder parallel to the board plane (edge), near +1 in the back
			// list and near -1 in the face list. Any other slant is dropped from all three.
			if( Math.abs(cos) < PanelDrUtils.GEOM_TOLLERANCE)
			{
				vEdge.addElement(cyls[i]);
			}
			else if(Math.abs(cos - 1) < PanelDrUtils.GEOM_TOLLERANCE)
			{
				vBack.addElement(cyls[i]);
			}
			else if(Math.abs(cos + 1) < PanelDrUtils.GEOM_TOLLERANCE)
			{
				vFace.addElement(cyls[i]);
			}
		}
	    
		// An empty group becomes null rather than a zero-length array.
		m_boundedCylFace = getContainerFromVector(vFace);
		m_boundedCylBack = getContainerFromVector(vBack);
		m_boundedCylEdge = getContainerFromVector(vEdge);
	}

//----------------------------------------------------------------------------
	
	private void setApproxContour()
	{
		// Only a FigBoard contour is approximated; a SmpBoard is left as is.
		if( !(m_board instanceof FigBoard) ) return;
		
		FigBoard board = (FigBoard)m_board;
		
		Contour sourceCont = board.getContour(); 

		ContPath srcMainPath = sourceCont.getMainContour();
		
		ContPath destPath = new ContPath();
		destPath.setType(srcMainPath.getType());
		
		ContItem srcItem;
		ContItem[] destItemArray;

		// One approximator object is reused for every item.
		ContItemApprox approxItem = new ContItemApprox(null);
		
		int resStatus;
		
		// flush rewinds the path so that getNext walks the items from the first.
		srcMainPath.flush();
		
		for (int i = 0; i < ((ContBaseList)srcMainPath).getItemCount(); i++) 
		{
			srcItem = srcMainPath.getNext();
		
			approxItem.setItemForApprox(srcItem);
			
			destItemArray = approxItem.getApproxItems(); 
		
			// If any item can't be approximated or added, the method returns before
			// setMainContour, so the board keeps its original contour.
			if(destItemArray == null) return;
		
			// The first piece is tried. Status 0 or 1 means the pieces are added in their given
			// order. Any other status adds them from last to first, offering the first piece again
			// at the end.
			resStatus = destPath.addItem(destItemArray[0]);
			
			if((resStatus == 0) || (resStatus == 1))
			{
				for (int j = 1; j < destItemArray.length; j++) 
				{
					resStatus = destPath.addItem(destItemArray[j]);

					if((resStatus != 0) && (resStatus != 1)) return; 
				}
			}
			else
			{
				for (int j = destItemArray.length - 1; j > -1; j--) 
				{
					resStatus = destPath.addItem(destItemArray[j]);

					if((resStatus != 0) && (resStatus != 1)) return; 
				}
			}
		}		
		
		// The new path replaces the main contour, and the contour's base point becomes the low
		// corner of its bound.
		sourceCont.setMainContour(destPath);
		
		double[] low = new double[3];
		double[] high = new double[3];
		
		sourceCont.getContourBound(low, high);		
		
		sourceCont.setBasePoint(low);
		
		// The twelve base-point values are saved before setContour and written back after it, so
		// the board's base points come out unchanged.
		double[] source = new double[12]; 
		ContUtil.copyVect(source, board.basePoints, 0, 0, source.length);
		board.setContour(sourceCont);
		ContUtil.copyVect(board.basePoints, source, 0, 0, source.length);
	}

//----------------------------------------------------------------------------

	private void		getWorldBound()
	{
		m_low = new double[3];
		m_high = new double[3];
		
		// The board id goes into the shared Nc500Utils.ID_ARR, and bCAD fills m_low and m_high
		// with the object's world bound.
		Nc500Utils.ID_ARR[0] = ((FurnitureObject)m_board).objID;  
		bCAD.getObjectBound(FurnitureObject.ctxt, Nc500Utils.ID_ARR, m_low, m_high, false);
	}

//----------------------------------------------------------------------------

	private void		getBoundFromAxes()
	{
		// Low takes the first three base-point values and high takes those at 3, 7 and 11. Both
		// arrays must already be allocated.
		FurUtil.copy_vect(m_low, m_board.basePoints, 0, 0); 
		
		m_high[0] = m_board.basePoints[3]; 
		m_high[1] = m_board.basePoints[7]; 
		m_high[2] = m_board.basePoints[11];
	}

//----------------------------------------------------------------------------

	private Tform		getMirrorXTF(BoardObject board)
	{
		// The mirror plane passes through three points with x = A/2, so x maps to A - x; with A =
		// 600, x = 100 becomes 500.
		double add = board.getSizeA()/2;

		Tform tf = new Tform();
		
		tf.mirror(new double[]{add, 0, 0}, new double[]{add, 1, 0}, new double[]{add, 1, 1});
		
		return tf;
	}

//----------------------------------------------------------------------------

	private Tform		getMirrorZTF(BoardObject board)
	{
		// Plane z = T/2: with thickness 18, z = 0 maps to 18.
		double add = board.getThickness()/2;

		Tform tf = new Tform();
		
		tf.mirror(new double[]{0, 0, add}, new double[]{1, 0, add}, new double[]{1, 1, add});
		
		return tf;
	}

//----------------------------------------------------------------------------

	private Tform		getMirrorYTF(BoardObject board)
	{
		// Plane y = B/2: with B = 400, y = 50 maps to 350.
		double add = board.getSizeB()/2;

		Tform tf = new Tform();
		
		tf.mirror(new double[]{0, add, 0}, new double[]{1, add, 0}, new double[]{1, add, 1});

		return tf;
	}

//----------------------------------------------------------------------------

	private Tform		getShiftRotTform(double[] shift, double angle)
	{
		// Combines a rotation about the origin around z with a shift by the negated vector. The
		// dir matrices are multiplied in one order and the inv matrices in the reverse, so the
		// inverse stays consistent. For a SmpBoard quarter turn with B = 400 the shift is (-400,
		// 0, 0), so x moves by +400.
		Tform tfRot = new Tform(); 
		Tform tfShift = new Tform();
		
		tfRot.rotate(new double[3], 0, 0, angle);
		tfShift.shift(-shift[0], -shift[1], -shift[2]);
		
		Tform.matr_matrix(tfRot.dir, tfRot.dir, tfShift.dir);
		Tform.matr_matrix(tfRot.inv, tfShift.inv, tfRot.inv);
		
		return tfRot; 
	}

//----------------------------------------------------------------------------
	
	/**
	 * construct empty instance
	 */
	private BaseBoard()
	{
		m_param = null; 
	}

//----------------------------------------------------------------------------
	
	private boolean isBoundIntersect(double[] low, double[] high)
    {
		// Each axis is tested as an interval overlap, z first; any axis without overlap gives
		// false.
		if(!Nc500Utils.isIntersectingSections(low[2], high[2], m_low[2], m_high[2]))
		{
			return false;
		}

		if(!Nc500Utils.isIntersectingSections(low[0], high[0], m_low[0], m_high[0]))
		{
			return false;
		}

		if(!Nc500Utils.isIntersectingSections(low[1], high[1], m_low[1], m_high[1]))
		{
			return false;
		}
		
		return true;
    }
	
//-------------------------------------------------------------

	private StepCylContainer[]		getContCopy(StepCylContainer[] source)
	{
		// Each element is copied through the copy constructor; null stays null.
		if(source == null) return null;
		
		StepCylContainer[] result = new StepCylContainer[source.length]; 
	
		for(int i=0; i<result.length; i++)
		{
			result[i] = new StepCylContainer(source[i]);
		}
		
		return result; 
	}
	
//----------------------------------------------------------------------------

	private StepCylContainer[]	getContainerFromVector(Vector vCyl)
	{
		// An empty vector gives null, so callers see no list rather than an empty one.
		if(vCyl.size() == 0) return null;
		
		StepCylContainer[] result = new StepCylContainer[vCyl.size()];
		vCyl.copyInto(result);
		
		return result;
	}

//----------------------------------------------------------------------------

	private boolean				rotateBoardHoles(BoardObject board, double angle)
	{
		if(board.m_holes == null)
			return false;
		
		// The angle measured in quarter turns, with idx its rounded value: pi/2 gives 1.0 and idx
		// 1, while 0.3 rad gives about 0.19 and idx 0, but that is not within tolerance, so it
		// takes the contour path.
		double calcIdx = angle*2/Math.PI;
		
		int idx = (int)(calcIdx + .5);
		
		// Sizes are read before rotateSmpBoard swaps them, since it calls this method first.
		double holeLength_x = board.getSizeA();
		double holeLength_y = board.getSizeB();

		// Near a multiple of 90 degrees, rectangle holes are edited in place, and false tells
		// rotateFigBoard not to shift hole contours.
		if(Math.abs(calcIdx - idx) < FurUtil.tolerance)
		{
			for (int i = 0; i < board.m_holes.length; i++) 
			{
				BoardHole hole = board.m_holes[i]; 
	
				// Minimum sizes are cleared for every hole, including idx 0, where nothing else
				// changes.
				hole.m_ySizeMin	= 0;
				hole.m_xSizeMin	= 0;
				
				double xSize	= hole.m_xSize;
				double ySize	= hole.m_ySize;
				double xPos		= hole.m_xPos;
				double yPos		= hole.m_yPos;
				
				Corner lb = hole.m_cnLB;
				Corner lt = hole.m_cnLT;
				Corner rb = hole.m_cnRB;
				Corner rt = hole.m_cnRT;

				// Example with A = 600, B = 400 and a hole at (100, 50) of size 20 x 30: xPos =
				// 400 - 30 - 50 = 320, yPos = 100, and the size becomes 30 x 20.
				if(idx == 1)
				{
					hole.m_cnLB   = lt;
					hole.m_cnLT   = rt;
		
					hole.m_cnRB   = lb;
					hole.m_cnRT   = rb;
					
					hole.m_xSize  = ySize;
					hole.m_ySize  = xSize;
					
					hole.m_xPos = (holeLength_y - ySize) - yPos;
					hole.m_yPos = xPos;
				}
				else if(idx == 2)
				{
					// Half turn: both positions are measured from the opposite sides and sizes
					// stay the same, so the same hole moves to (600 - 20 - 100, 400 - 30 - 50) =
					// (480, 320).
					hole.m_cnLB   = rt;
					hole.m_cnLT   = rb;		
					hole.m_cnRB   = lt;
					hole.m_cnRT   = lb;
					
					hole.m_xPos = (holeLength_x - xSize) - xPos;
					hole.m_yPos = (holeLength_y - ySize) - yPos;
				}
				else if(idx == 3)
				{
					// Sizes swap, and the same hole moves to xPos = 50, yPos = 600 - 20 - 100 =
					// 480.
					hole.m_cnLB   = rb;
					hole.m_cnLT   = lb;		
					hole.m_cnRB   = rt;
					hole.m_cnRT   = lt;
					
					hole.m_xSize  = ySize;
					hole.m_ySize  = xSize;
					
					hole.m_xPos = yPos;
					hole.m_yPos = (holeLength_x - xSize) - xPos;
				}
			}	
			return false;
		}
		
		double[] shift = new double[3];
		
		// For any other angle, every hole becomes a contour hole rotated about the origin; true
		// asks rotateFigBoard to shift them by the board contour's offset.
		Tform tf = new Tform();
		tf.rotate(shift, 0, 0, angle);
		
		for (int i = 0; i < board.m_holes.length; i++) 
		{
			board.m_holes[i].convertToContourHole();
			board.m_holes[i].getHoleContour().transform(tf); 
		}
		return true;
	}

//----------------------------------------------------------------------------

	private void				mirrorYBoardHoles(BoardObject board)
	{
		if(board.m_holes == null)
			return;
		
		for (int i = 0; i < board.m_holes.length; i++) 
		{
			// Contour holes reflect across y = B/2. Rectangle holes get a new yPos (B = 400, yPos
			// 50, ySize 30 gives 320), and bottom and top corners swap on each side.
			if(board.m_holes[i].getContourMode())
			{
				Tform tf = getMirrorYTF(board);
				board.m_holes[i].getHoleContour().transform(tf); 
			}
			else
			{
				board.m_holes[i].m_yPos = board.getSizeB() - 
										  board.m_holes[i].m_yPos - 
										  board.m_holes[i].m_ySize;
				Corner temp = board.m_holes[i].m_cnLB;
				board.m_holes[i].m_cnLB = board.m_holes[i].m_cnLT;
				board.m_holes[i].m_cnLT = temp;

				temp = board.m_holes[i].m_cnRB;
				board.m_holes[i].m_cnRB = board.m_holes[i].m_cnRT;
				board.m_holes[i].m_cnRT = temp;
			}
		}
	}

//----------------------------------------------------------------------------
	
	private void				mirrorZBoardHoles(BoardObject board)
	{
		//nothing to do
	}

//----------------------------------------------------------------------------

	private void				mirrorXBoardHoles(BoardObject board)
	{
		if(board.m_holes == null)
			return;
		
		for (int i = 0; i < board.m_holes.length; i++) 
		{
			// Contour holes reflect across x = A/2. Rectangle holes get a new xPos (A = 600, xPos
			// 100, xSize 20 gives 480), and left and right corners swap.
			if(board.m_holes[i].getContourMode())
			{
				Tform tf = getMirrorXTF(board);
				board.m_holes[i].getHoleContour().transform(tf); 
			}
			else
			{
				board.m_holes[i].m_xPos = board.getSizeA() - 
										  board.m_holes[i].m_xPos - 
										  board.m_holes[i].m_xSize;
				Corner temp = board.m_holes[i].m_cnLB;
				board.m_holes[i].m_cnLB = board.m_holes[i].m_cnRB;
				board.m_holes[i].m_cnRB = temp;

				temp = board.m_holes[i].m_cnLT;
				board.m_holes[i].m_cnLT = board.m_holes[i].m_cnRT;
				board.m_holes[i].m_cnRT = temp;
			}
		}
	}

//----------------------------------------------------------------------------

	private boolean isValueIn(int val, MemoryStream arr)
	{
		// Reads the ints written so far. When val is absent, the position moves to the end so the
		// next writeInt in compareSCC appends after the recorded indices.
		int[] list = FurUtil.getInts(arr);
		
		if(list != null)
		{
			for (int i = 0; i < list.length; i++) 
			{
				if(val == list[i])
					return true; 
			}
		}
		
		//list does not contain value
		
		arr.setPosition(arr.getLength()); //toEnd

		return false;
	}
	
//----------------------------------------------------------------------------

	private boolean		compareSCC(StepCylContainer[] scc1, StepCylContainer[] scc2)
	{
		// Two null lists are equal, and one null list never equals a present one.
		if((scc1 == null) && (scc2 == null))
			return true;
		
		if((scc1 == null) || (scc2 == null))
			return false;
		
		if(scc1.length != scc2.length)
			return false;
		
		StepCilinder sc1;
		StepCilinder sc2;
		
	    // Records which scc2 indices are already matched, so each can pair with only one scc1
	    // element: [a, b] against [b, a] is true, but [a, a] against [a, b] is false.
	    MemoryStream scc2Controller = new MemoryStream();
	    
		double[] arr1;
		
		boolean match;
		
		for (int i = 0; i < scc1.length; i++) 
		{
			match = false;
			
			sc1 = scc1[i].getStepCilinder();
			arr1 = sc1.basePoints;
			
			for (int j = 0; j < scc2.length; j++) 
			{
				if(isValueIn(j, scc2Controller))
				{
					continue;
				}
			
				sc2 = scc2[j].getStepCilinder();

				// A match needs equal base-point arrays and StepCilinder.equals to hold.
				if(	Nc500Utils.arraysEquals(arr1, sc2.basePoints) && 
					sc1.equals(sc2)
					)
				{
					match = true;
					scc2Controller.writeInt(j);
					break;
				}
			}
			
			if(!match)
				return false;
		}
		
		return true;
	}

//----------------------------------------------------------------------------

	private boolean		isSimpleCorner(Corner corner)
	{
		// Type 0 counts as simple; only other types own an extra entry in a SmpBoard edge array,
		// which the edge reordering methods rely on.
		if(corner.getType() != 0)
			return false;
		
		return true; 
	}

//----------------------------------------------------------------------------

	private BoardObject		getBoardCopy(BoardObject source)
	{
		BoardObject result = null; 
		
		// Copy constructors are used so export and mirror changes never reach the source board;
		// any other type raises an Error.
		if(source instanceof SmpBoard)
		{
			result = new SmpBoard((SmpBoard)source);
		}
		else if(source instanceof FigBoard)
		{
			result = new FigBoard((FigBoard)source);
		}
		else
		{
			throw new Error("Board must be SmpBoard or FigBoard object");
		}
		
		return result;
	}

//----------------------------------------------------------------------------

	/**
	 * Returns the cylinders whose base points lie inside the board contour, or null if none.
	 * @param planar boolean (true - face/back cylinders; false - edge cylinders)
	 */
	private StepCylContainer[] getInsideContainer(	double[] mainShape,
													double[][] holeShapes,
													StepCylContainer[] cyls,
													boolean planar
													)
	{
		if(cyls == null)
			return null;
		
		double[]		basePoint 	= new double[3];
		double[]		dirVec		= new double[3];		

		Vector v = new Vector(cyls.length + 1, 10);
		
		int i;
		
		// Face and back cylinders are tested by base point alone; edge cylinders also pass the
		// three values after the base point as dirVec.
		if(planar)
		{
			for(i=0; i<cyls.length; i++)
			{
				FurUtil.copy_vect(basePoint, cyls[i].getStepCilinder().basePoints, 0, 0);
				
				if(Nc500Utils.isInside_PlaneDir(mainShape, holeShapes, basePoint))
				{
					v.addElement(cyls[i]);
				}
			}
		}
		else
		{
			for(i=0; i<cyls.length; i++)
			{
				FurUtil.copy_vect(basePoint, cyls[i].getStepCilinder().basePoints, 0, 0);
				FurUtil.copy_vect(dirVec, cyls[i].getStepCilinder().basePoints, 0, 3);
				
				if(Nc500Utils.isInside_EdgeDir(mainShape, holeShapes, basePoint, dirVec))
				{
					v.addElement(cyls[i]);
				}
			}
		}
		if(v.size() == 0)
		{
			return null;
		}
	
		StepCylContainer[] result = new StepCylContainer[v.size()];
		v.copyInto(result);
		return result;
	}

//----------------------------------------------------------------------------
	
	private void				toBoardCoordSystem()
	{
		// Guard so board and cylinders are converted only once.
		if(m_bcs) return;

		// The board's own Tform converts its base points, the bound is recomputed from them, and
		// the same tf is used for the cylinders.
		Tform tf = m_board.getTform();
		
		FurUtil.tform_Vector(tf, m_board.basePoints, true);
		
		getBoundFromAxes();
		
		Contour cont = m_board.getBoardContour();
		
		// The contour shapes are read once and shared by all three groups.
		double[] mainShape = cont.getMainContourShape();
		double[][] holesShape = cont.getHoleContoursShape();

		// Each group is copied into board coordinates, filtered again against the new bound, and
		// then kept only if inside the main shape and outside the holes.
		m_boundedCylFace = getInsideContainer(	mainShape, 
												holesShape,
												getSCContInBCS(m_boundedCylFace, tf),
												true
												);
		
		m_boundedCylBack = getInsideContainer(	mainShape, 
												holesShape,
												getSCContInBCS(m_boundedCylBack, tf),
												true
												);

		m_boundedCylEdge = getInsideContainer(	mainShape, 
												holesShape,
												getSCContInBCS(m_boundedCylEdge, tf),
												false
												);
		
		m_bcs = true; 
	}

//----------------------------------------------------------------------------

	private StepCylContainer[]	getSCContInBCS(StepCylContainer[] source, Tform tf)
	{
		// Works on copies so the source containers stay as they are; tf is applied as given,
		// without the swap transformCont does.
		if(source == null) return null;
		
		Vector vCont = new Vector(source.length + 1, 10);
		StepCylContainer cont; 
		
		for(int i=0; i<source.length; i++)
		{
			cont = new StepCylContainer(source[i]);
			cont.transform(tf);
			
			if(isBoundIntersect(cont.getLow(), cont.getHigh()) == true)
			{
				vCont.addElement(cont);
			}
		}
		
		return getContainerFromVector(vCont);
	}

//----------------------------------------------------------------------------

	protected double			getRotateAngle()
	{
		double textureAngle = m_board.getTextureAngle();

		// Base angle from the parameter's angle index.
		double angle = RotateAngleIndex.getAngleValueByIdx(m_param.getAngleIndex());

		//if valid angle of rotating exists and all boards must be rotated
		
		if(!Double.isNaN(textureAngle) && m_param.getRelativeTexture())
		{
			if(textureAngle <= Math.PI)
			{
				angle = angle + (Math.PI - textureAngle);
			}
			else
			{
				angle = angle + (2*Math.PI - textureAngle);
			}
		}
		
		// Brings the angle into the range 0 to 2pi.
		while(angle > 2*Math.PI)
		{
			angle = angle - 2*Math.PI;
		}
		
		while(angle < 0)
		{
			angle = angle + 2*Math.PI; 
		}

		//for difficult cases: an angle that rounds to the full turn is taken as about 0
		if(Math.abs(angle - 2*Math.PI) < Math.PI/4)
		{
			angle = angle - 2*Math.PI;
		}
		
		return angle;
	}

//----------------------------------------------------------------------------

	/**
	 * Creates the rotated export board and its cylinders.
	 * @param angle double
	 */

	private void				rotateBoard(double angle)
	{
		double[] shift = null;
		
		// The export board is always a fresh copy, so m_board stays untouched.
		m_boardExp = getBoardCopy(m_board);
		
		if(m_board instanceof SmpBoard)
		{
			shift = rotateSmpBoard((SmpBoard)m_boardExp, angle);
		}
		else if(m_board instanceof FigBoard)
		{
			shift = rotateFigBoard((FigBoard)m_boardExp, angle);
		}
		
		// The shift returned by the board rotation is used so the cylinder copies get the same
		// rotation and placement as the board.
		Tform tfRot = getShiftRotTform(shift, angle);
		
		m_cylFaceExp = transformCont(m_boundedCylFace, tfRot); 
		m_cylBackExp = transformCont(m_boundedCylBack, tfRot); 
		m_cylEdgeExp = transformCont(m_boundedCylEdge, tfRot);
	}

//----------------------------------------------------------------------------

	/**
	 * Reorders the edges of a simple board rotated by quad * 90 degrees.
	 * @param board SmpBoard
	 * @param quad int
	 */
	private void				rotateSmpBoardEdge(SmpBoard board, int quad)
	{
		//quadrant 0 - nothing to reorder
		
		if(quad == 0) return; 
		
		// Edge array layout: for each side in order LB, LT, RT, RB there is one side edge,
		// followed by a corner edge when that corner is not simple. All simple corners give 4
		// entries; one complex corner gives 5.
		Edge[] source = board.getEdges();
		
		Edge[] dest = new Edge[source.length];
		
		//Edge numbers	
		int n=0;
		
		//indexes in source array of appropiate side edges; -1 if it is not edge 
		int edgeLBIdx = -1; int edgeLB = -1;
		int edgeLTIdx = -1; int edgeLT = -1;
		int edgeRBIdx = -1; int edgeRB = -1;
		int edgeRTIdx = -1; int edgeRT = -1;

		//indexes in source array of appropiate corner edges; -1 if it is not edge 
		int corLBIdx = -1; int corLB = -1;
		int corLTIdx = -1; int corLT = -1;
		int corRBIdx = -1; int corRB = -1;
		int corRTIdx = -1; int corRT = -1;
		
		edgeLBIdx = n++;
		
		// Corner types are read before rotateSmpBoard reassigns the corners, so the indexes match
		// the source array.
		if(!isSimpleCorner(board.cnLB))
		{
			corLBIdx = n++;
		}

		edgeLTIdx = n++;
		
		if(!isSimpleCorner(board.cnLT))
		{
			corLTIdx = n++;
		}

		edgeRTIdx = n++;

		if(!isSimpleCorner(board.cnRT))
		{
			corRTIdx = n++;
		}

		edgeRBIdx = n++;

		if(!isSimpleCorner(board.cnRB))
		{
			corRBIdx = n++;
		}
		
		
		// Each target slot takes the side and corner edges of the position that moves into it.
		// With all simple corners, quad 1 gives dest [src1, src2, src3, src0] and quad 2 gives
		// [src2, src3, src0, src1].
		switch(quad)
		{
			case 1:
						edgeLB	= edgeLTIdx;
						edgeLT	= edgeRTIdx;
						edgeRT	= edgeRBIdx;
						edgeRB	= edgeLBIdx;
						
						corLB	= corLTIdx;
						corLT	= corRTIdx;
						corRT	= corRBIdx;
						corRB	= corLBIdx;
						break;

			case 2: 
						edgeLB	= edgeRTIdx;
						edgeLT	= edgeRBIdx;
						edgeRT	= edgeLBIdx;
						edgeRB	= edgeLTIdx;

						corLB	= corRTIdx;
						corLT	= corRBIdx;
						corRT	= corLBIdx;
						corRB	= corLTIdx;
						break;

			case 3: 
						edgeLB	= edgeRBIdx;
						edgeLT	= edgeLBIdx;
						edgeRT	= edgeLTIdx;
						edgeRB	= edgeRTIdx;
						
						corLB	= corRBIdx;
						corLT	= corLBIdx;
						corRT	= corLTIdx;
						corRB	= corRTIdx;
						break;
		}
		
		// dest is rebuilt in the same layout, so it fills exactly source.length entries.
		n=0;
		
		dest[n++] = source[edgeLB];
		
		if(corLB != -1)
		{
			dest[n++] = source[corLB];
		}
		
		dest[n++] = source[edgeLT];
		
		if(corLT != -1)
		{
			dest[n++] = source[corLT];
		}
		
		dest[n++] = source[edgeRT];
		
		if(corRT != -1)
		{
			dest[n++] = source[corRT];
		}
		
		dest[n++] = source[edgeRB];
		
		if(corRB != -1)
		{
			dest[n++] = source[corRB];
		}
		
		board.setEdges(dest);		
	}
	
//----------------------------------------------------------------------------

	/**
	 * Rotates a simple board by a multiple of 90 degrees.
	 * @param board SmpBoard
	 * @param angle double
	 * @return double[] shift of the rotated board
	 */

	private double[]			rotateSmpBoard(SmpBoard board,
											   double		angle
											   )
	{
		// Quadrant by rounding. Holes and edges are rotated first because both read the unrotated
		// sizes and corners changed below.
		int idx = (int)(angle*2/Math.PI + .5);
		
		rotateBoardHoles(board, angle);
		rotateSmpBoardEdge(board, idx);
		
		double shiftX = 0;		
		double shiftY = 0;		
		
		double origSizeA = ((BoardObject)board).getSizeA();
		double origSizeB = ((BoardObject)board).getSizeB();
		
		Corner CnLB = board.cnLB;
		Corner CnLT = board.cnLT;
		Corner CnRB = board.cnRB;
		Corner CnRT = board.cnRT;
			
		// Quarter turn: corners move one place and sizes swap. With A = 600 and B = 400 the shift
		// is (-400, 0, 0) and the board becomes 400 x 600.
		if(idx == 1)
		{
			board.cnLB = CnLT;
			board.cnLT = CnRT;

			board.cnRB = CnLB;
			board.cnRT = CnRB;
			
			shiftX = -origSizeB;
			shiftY =  0;
			
			((BoardObject)board).setSizeA(origSizeB);
			((BoardObject)board).setSizeB(origSizeA);
		}
		else if(idx == 2)
		{
			// Half turn: opposite corners exchange, sizes stay the same, and the shift is (-A, -B,
			// 0).
			board.cnLB = CnRT;
			board.cnLT = CnRB;

			board.cnRB = CnLT;
			board.cnRT = CnLB;
			
			shiftX = -origSizeA;
			shiftY = -origSizeB;
		}
		else if(idx == 3)
		{
			// Three quarters: sizes swap and the shift is (0, -A, 0).
			board.cnLB = CnRB;
			board.cnLT = CnLB;

			board.cnRB = CnRT;
			board.cnRT = CnLT;
			
			shiftX =  0;
			shiftY = -origSizeA;

			((BoardObject)board).setSizeA(origSizeB);
			((BoardObject)board).setSizeB(origSizeA);
		}

		// Quadrant 0 returns a zero shift and leaves corners and sizes unchanged.
		return new double[]{shiftX, shiftY, 0};
	}

//-------------------------------------------------------------
	
	private double[]			rotateFigBoard(FigBoard board, double angle)
	{
		// True when holes became contours rotated about the origin; they then need the same shift
		// as the board contour.
		boolean shift = rotateBoardHoles(board, angle);
		
		double[] shiftVect = new double[3];
		
		
		Tform tf = new Tform();
		tf.rotate(shiftVect, 0, 0, angle);
		
		Contour cont = board.getContour();
		
		// The contour rotates about the origin, and its base point becomes the low corner of its
		// new bound. That corner is returned as the shift for the cylinders.
		cont.transform(tf);
		
		double[] basePoint	= new double[3];
		double[] attitude	= new double[3];

		cont.getContourBound(basePoint, attitude);

		cont.setBasePoint(basePoint);
		
		board.setContour(cont);
		
		if(shift)
		{
			shiftVect[0] = -basePoint[0];
			shiftVect[1] = -basePoint[1];
			shiftVect[2] = -basePoint[2];
			
			for (int i = 0; i < board.m_holes.length; i++) 
			{
				board.m_holes[i].getHoleContour().shift(shiftVect);
			}
		}
		
		return basePoint;
	}
		
//----------------------------------------------------------------------------

	private void				setFacePlaneToUp()
	{
		// With botNorm already true nothing changes. Otherwise the board is mirrored in x, the
		// flag is flipped, and the cylinders are reflected across x = A/2 and z = T/2.
		if(m_board.botNorm)
			return;

		if(m_board instanceof SmpBoard)
		{
			mirrorXSmpBoard((SmpBoard)m_board);
		}
		else
		{
			mirrorXFigBoard((FigBoard)m_board);
		}

		m_board.botNorm = !m_board.botNorm;
		
		Tform tfX = getMirrorXTF(m_board);
		Tform tfZ = getMirrorZTF(m_board);
		
		Tform tfSum = new Tform(); 

		// The dir matrices are multiplied X then Z and the inv matrices in the reverse order, so
		// the inverse undoes the combined mirror.
		Tform.matr_matrix(tfSum.dir, tfX.dir, tfZ.dir);
		Tform.matr_matrix(tfSum.inv, tfZ.inv, tfX.inv);
		
		m_boundedCylFace = transformCont(m_boundedCylFace, tfSum);
		m_boundedCylBack = transformCont(m_boundedCylBack, tfSum);
		m_boundedCylEdge = transformCont(m_boundedCylEdge, tfSum);
		
		// Face and back lists swap because the z mirror moves each cylinder to the opposite side
		// of the board.
		StepCylContainer[] temp = m_boundedCylFace;
		m_boundedCylFace = m_boundedCylBack;
		m_boundedCylBack = temp;
	}

//----------------------------------------------------------------------------

	/**
	 * transforms cylinders from existing coordinate system to that sets by Tform.
	 * @param source StepCylContainer[]
	 * @param tform Tform
	 * @return StepCylContainer[]
	 */
	private StepCylContainer[]		transformCont(StepCylContainer[] source,
													   Tform tform
													   )
	{
		if(source == null) return null;
		
		// dir and inv are swapped so each new container is transformed with the exchanged
		// matrices. Swapping back restores the caller's Tform, which is then reused for the other
		// lists.
		FurUtil.swapArarys(tform.dir, tform.inv);

		StepCylContainer[] result = new StepCylContainer[source.length]; 
		
		for(int i=0; i<result.length; i++)
		{
			result[i] = new StepCylContainer(source[i]);
			result[i].transform(tform);
		}
		
		//swap back
		FurUtil.swapArarys(tform.dir, tform.inv);
		
		return result;
	}
		
//----------------------------------------------------------------------------

	private void	mirrorXSmpBoard(SmpBoard board)
	{
		Edge[] source = board.getEdges();
		Edge[] dest = new Edge[source.length];
		
		//Edge numbers	
		int n=0;
		
		//indexes in source array of appropiate side edges; -1 if it is not edge 
		int edgeLBIdx = -1, edgeLB = -1;
		int edgeLTIdx = -1, edgeLT = -1;
		int edgeRBIdx = -1, edgeRB = -1;
		int edgeRTIdx = -1, edgeRT = -1;

		//indexes in source array of appropiate corner edges; -1 if it is not edge 
		int corLBIdx = -1, corLB = -1;
		int corLTIdx = -1, corLT = -1;
		int corRBIdx = -1, corRB = -1;
		int corRTIdx = -1, corRT = -1;
		
		edgeLBIdx = n++;
		
		if(!isSimpleCorner(board.cnLB))
		{
			corLBIdx = n++;
		}

		edgeLTIdx = n++;
		
		if(!isSimpleCorner(board.cnLT))
		{
			corLTIdx = n++;
		}

		edgeRTIdx = n++;

		if(!isSimpleCorner(board.cnRT))
		{
			corRTIdx = n++;
		}

		edgeRBIdx = n++;

		if(!isSimpleCorner(board.cnRB))
		{
			corRBIdx = n++;
		}

		// Side edges LB and RT keep their slots while LT and RB exchange; corner edges pair LB
		// with RB and LT with RT. With all simple corners the result is [src0, src3, src2, src1].
		edgeLB = edgeLBIdx; edgeLT = edgeRBIdx;
		edgeRT = edgeRTIdx; edgeRB = edgeLTIdx;

		corLB = corRBIdx; corLT = corRTIdx;
		corRT = corLTIdx; corRB = corLBIdx;

		n=0;
		
		dest[n++] = source[edgeLB];
		
		if(corLB != -1)
		{
			dest[n++] = source[corLB];
		}
		
		dest[n++] = source[edgeLT];
		
		if(corLT != -1)
		{
			dest[n++] = source[corLT];
		}
		
		dest[n++] = source[edgeRT];
		
		if(corRT != -1)
		{
			dest[n++] = source[corRT];
		}
		
		dest[n++] = source[edgeRB];
		
		if(corRB != -1)
		{
			dest[n++] = source[corRB];
		}
		
		board.setEdges(dest);
		
		// Corners swap left and right to match the mirrored edges; holes are mirrored after that.
		Corner CnLB = board.cnLB;
		Corner CnRB = board.cnRB;

		board.cnLB = CnRB;
		board.cnRB = CnLB; 

		CnLB = board.cnLT;
		CnRB = board.cnRT;

		board.cnLT = CnRB;
		board.cnRT = CnLB; 
			
		mirrorXBoardHoles(board);
	}

//----------------------------------------------------------------------------

	private void				mirrorXFigBoard(FigBoard board)
	{
		Contour cont = board.getContour();
		
		// The contour is reflected across x = A/2 and set back on the board.
		cont.transform(getMirrorXTF(board));
		
		board.setContour(cont);
		
		mirrorXBoardHoles(board); 
		
	}

//----------------------------------------------------------------------------

	private void				mirrorXBoard()
	{
		if(m_boardExp instanceof SmpBoard)
		{
			mirrorXSmpBoard((SmpBoard)m_boardExp);
		}
		else
		{
			mirrorXFigBoard((FigBoard)m_boardExp);
		}
		// The mirror plane uses the export board's sizes, which the mirror above leaves unchanged.
		Tform tfMirror = getMirrorXTF(m_boardExp); 
		
		m_cylFaceExp = transformCont(m_cylFaceExp, tfMirror); 
		m_cylBackExp = transformCont(m_cylBackExp, tfMirror);
		m_cylEdgeExp = transformCont(m_cylEdgeExp, tfMirror);
	}

//----------------------------------------------------------------------------

	private void				mirrorZFigBoard(BoardObject board)
	{
		// The z mirror does nothing to holes, so mirrorZBoard changes only the cylinder copies.
		mirrorZBoardHoles(board); 
	}

//----------------------------------------------------------------------------

	private void				mirrorZSmpBoard(BoardObject board)
	{
		mirrorZBoardHoles(board);
	}
	
//----------------------------------------------------------------------------

	private void				mirrorZBoard()
	{
		if(m_boardExp instanceof SmpBoard)
		{
			mirrorZSmpBoard((SmpBoard)m_boardExp);
		}
		else
		{
			mirrorZFigBoard((FigBoard)m_boardExp);
		}
		
		// Cylinder copies reflect across mid-thickness of the export board.
		Tform tfMirror = getMirrorZTF(m_boardExp); 
		
		m_cylFaceExp = transformCont(m_cylFaceExp, tfMirror); 
		m_cylBackExp = transformCont(m_cylBackExp, tfMirror);
		m_cylEdgeExp = transformCont(m_cylEdgeExp, tfMirror);
	}

//----------------------------------------------------------------------------

	private void				mirrorYFigBoard(FigBoard board)
	{
		Contour cont = board.getContour();
		
		cont.transform(getMirrorYTF(board));
		
		board.setContour(cont);

		mirrorYBoardHoles(board);
	}

//----------------------------------------------------------------------------

	private void				mirrorYSmpBoard(SmpBoard board)
	{
		Edge[] source = board.getEdges();
		Edge[] dest = new Edge[source.length];

		//Edge numbers	
		int n=0;
		
		//indexes in source array of appropiate side edges; -1 if it is not edge 
		int edgeLBIdx = -1, edgeLB = -1;
		int edgeLTIdx = -1, edgeLT = -1;
		int edgeRBIdx = -1, edgeRB = -1;
		int edgeRTIdx = -1, edgeRT = -1;

		//indexes in source array of appropiate corner edges; -1 if it is not edge 
		int corLBIdx = -1;
		int corLTIdx = -1;
		int corRBIdx = -1;
		int corRTIdx = -1;
		
		edgeLBIdx = n++;
		
		if(!isSimpleCorner(board.cnLB))
		{
			corLBIdx = n++;
		}

		edgeLTIdx = n++;
		
		if(!isSimpleCorner(board.cnLT))
		{
			corLTIdx = n++;
		}

		edgeRTIdx = n++;

		if(!isSimpleCorner(board.cnRT))
		{
			corRTIdx = n++;
		}

		edgeRBIdx = n++;

		if(!isSimpleCorner(board.cnRB))
		{
			corRBIdx = n++;
		}

		// Side edges are written from the RT, LT, LB and RB positions in turn, each followed by
		// the corner edge recorded for LT, LB, RB and RT. With all simple corners the result is
		// [src2, src1, src0, src3].
		edgeLT = edgeRTIdx; edgeLB = edgeLTIdx;
		edgeRB = edgeLBIdx; edgeRT = edgeRBIdx;

		n=0;
		
		dest[n++] = source[edgeLT]; 
		
		if(corLTIdx != -1)
		{
			dest[n++] = source[corLTIdx];
		}
		
		dest[n++] = source[edgeLB];
		
		if(corLBIdx != -1)
		{
			dest[n++] = source[corLBIdx];
		}
		
		dest[n++] = source[edgeRB];

		if(corRBIdx != -1)
		{
			dest[n++] = source[corRBIdx];
		}
		
		dest[n++] = source[edgeRT];
		
		if(corRTIdx != -1)
		{
			dest[n++] = source[corRTIdx];
		}
		
		board.setEdges(dest);

		// Corners swap bottom and top on each side, then holes are mirrored across y = B/2.
		Corner CnLB = board.cnLB;
		Corner CnLT = board.cnLT;

		board.cnLB = CnLT;
		board.cnLT = CnLB; 

		CnLB = board.cnRB;
		CnLT = board.cnRT;

		board.cnRB = CnLT;
		board.cnRT = CnLB; 
		
		mirrorYBoardHoles(board);
	}

//----------------------------------------------------------------------------

	private void				mirrorYBoard()
	{
		if(m_boardExp instanceof SmpBoard)
		{
			mirrorYSmpBoard((SmpBoard)m_boardExp);
		}
		else
		{
			mirrorYFigBoard((FigBoard)m_boardExp);
		}
		// The cylinder copies reflect across y = B/2 of the export board.
		Tform tfMirror = getMirrorYTF(m_boardExp); 
		
		m_cylFaceExp = transformCont(m_cylFaceExp, tfMirror); 
		m_cylBackExp = transformCont(m_cylBackExp, tfMirror);
		m_cylEdgeExp = transformCont(m_cylEdgeExp, tfMirror);
	}
	
//-------------------------------------------------------------
}
