/*
 * Gathers board objects from a CAD context and turns them into a sorted list of distinct BaseBoard
 * entries with quantities. The constructor loads the material bank; create() then reads simple and
 * figured boards, collects step cylinders directly and from fastening angles, replaces each
 * board's core, face, back, edge and hole-edge materials with bank properties, wraps every board
 * together with all cylinders, and finally merges equal boards and sorts them. getBoards returns
 * the result of the last create(), or null.
 */
package nc500;

import fo.BoardObject;
import fo.Edge;
import fo.FasteningAngle;
import fo.FigBoard;
import fo.FurnitureObject;
import fo.Material;
import fo.SmpBoard;
import fo.StepCilinder;
import fo.material.ListMat;
import fo.material.MatTreeNode;
import fo.material.MaterialProp;
import fo.material.MaterialUtil;
import fo.material.ReadWriteMaterial;
import fo.ui.FurConst;

import java.util.Vector;

import unnamed.bCAD;

public class BaseBoardCreator
	{
	private long m_ctxt;
	/**
	 * Selects which objects getObjectsID collects: 1 and 2 pass different flags to getAllObjects,
	 * 4 takes the current selection, and any other value yields no objects.
	 */
	private int m_type;
	/**
	 * Material bank loaded once by the constructor and searched by setMaterialProp.
	 */
	private MatTreeNode m_matTree;
	/**
	 * Result of create(); stays null when no boards were found.
	 */
	private BaseBoard[]m_boards;

	public BaseBoard[] getBoards() {return m_boards;}
	
	private StepCylContainer[] createStepCont(StepCilinder []cy)
		{
		if(cy==null || 0==cy.length)return null;
		Vector v=new Vector(cy.length + 1, 10); 
		for(int i=0; i<cy.length; ++i)
			{
			if(cy[i] != null)
				v.addElement(new StepCylContainer(cy[i]));
			}
		StepCylContainer []arr=new StepCylContainer[v.size()];
		v.copyInto(arr);
		return arr;		
		}
	//**********************************************************
	private StepCylContainer[] createStepCont(FasteningAngle []fa)
		{
		if(fa==null || 0==fa.length)return null;
		StepCilinder sc;
		Vector v=new Vector(fa.length*2 + 1, 10); 
		for(int i=0;i<fa.length;++i)
			{
			if(null != fa[i])
				{
				// Records the angle's object ID in the shared Nc500Utils.ID_ARR slot before its
				// cylinders are wrapped; after the loop the slot holds the ID of the last non-null
				// angle.
				Nc500Utils.ID_ARR[0] = ((FurnitureObject)fa[i]).objID;
				for(int j=0; j<2; ++j)
					{
					// Each angle gives at most two cylinders, and the first null index stops the
					// inner loop.
					sc = fa[i].getStepCilinder(j);
					if(null == sc)
						break;
					v.addElement( new StepCylContainer(sc) );
					}
				}
			}
		if(v.size() == 0)
			return null;
		StepCylContainer []arr=new StepCylContainer[v.size()];
		v.copyInto(arr);
		return arr;		
		}
//**************************************************************
	public BaseBoardCreator (long ctxt, int type)
		{
		m_ctxt=ctxt;
		m_type = type;
		initMaterialData();
		m_boards=null;
		}
//*************************************************************	
	public void create()
		{
		BoardObject[]bo = createBoards();
		StepCylContainer scc[] = createStepCilinders();
		// Materials are corrected before the BaseBoard wrappers are built, so each wrapper is made
		// from boards already carrying bank properties and thickness; every board receives the
		// full cylinder list.
		setMaterialsFromBank(bo);
		createBaseBoards(bo, scc);
		createUniqueBoards();
		}
//*************************************************************	
	private void correctFigBoard( FigBoard fb )
		{
		correctBoardObject(fb);
		if(fb.edge.material != null)
			setMaterialProp(fb.edge.material, 2);
		correctHoleMaterial(fb);
		}
//*************************************************************	
	private void setMaterialProp(Material mat, int level)
		{
		if(mat == null)
			return;
		// level selects the tree branch searched: 0 for core, 1 for face and back, 2 for edges; if
		// no node matches, the material keeps its own properties and thickness.
		MatTreeNode node = MaterialUtil.getMatTreeNode(mat, m_matTree.getNode(level));
		if(node != null)
			{
			mat.m_matProp = (MaterialProp)node.getData();
			mat.m_thickness = mat.m_matProp.t;
			}
		}
//*************************************************************	
	private int[]getObjectsID(long start, long end)
		{
		int[]arr=null;
		switch(m_type)
			{
			case 1:
				arr= bCAD.getAllObjects(m_ctxt,false,true,start,end);
				break;
			case 2:
				arr= bCAD.getAllObjects(m_ctxt,true,true,start,end);
				break;
			case 4:
				arr =bCAD.getSelectedObjects(m_ctxt,true,start,end);
				break;
				
			default:
				arr=null;
			}
		return arr;	
		}
	//**************************************************************
private void correctBoardObject(BoardObject bo)
		{
		double width = 0.;
		if(bo.materialCore != null)
			{
			setMaterialProp(bo.materialCore, 0);
			width += bo.materialCore.m_thickness;
			}
		if(bo.materialFace != null)
			{
			setMaterialProp(bo.materialFace, 1);
			width += bo.materialFace.m_thickness;
			}
		if(bo.materialBack != null)
			{
			setMaterialProp(bo.materialBack, 1);
			width += bo.materialBack.m_thickness;
			}
		// Thickness is the sum of the present layers after bank lookup, so core 16 plus face 0.5
		// gives 16.5; with no layers it is 0.
		bo.setThickness(width);		
		}
//**********************************************************************************************************			
private BoardObject[]createBoards()
		{
		int[]nun1=getObjectsID(SmpBoard.DATA_GUID_VERT[0], SmpBoard.DATA_GUID_VERT[1]);
		int[]nun2=getObjectsID(FigBoard.DATA_GUID_VERT[0], FigBoard.DATA_GUID_VERT[1]);
//**************************
		SmpBoard[]sb=SmpBoard.createObjectsFromArray(m_ctxt, nun1);
		FigBoard[]fb=FigBoard.createObjectsFromArray(m_ctxt, nun2);
		int sbl=sb==null? 0: sb.length;
		int fbl=fb==null? 0: fb.length;
		// Returns null rather than an empty array, which both createBaseBoards and
		// setMaterialsFromBank accept.
		if(sbl+fbl == 0)
			return null;
		int j = 0;
		BoardObject[]bo=new BoardObject[sbl+fbl];
//*********************************
		for(int i=0;i<sbl;++i) 
			{
				bo[j++]=sb[i];
			}
		for(int i=0;i<fbl;++i)
			{
			bo[j++]=fb[i];
			}
		return bo;
		}
//*******************************************************************************************************************
	private void createBaseBoards(BoardObject[]bom, StepCylContainer []scc)
		{
		m_boards = null;
		if(null == bom)
			return;
		Vector v = new Vector(bom.length + 1, 10);
		for(int i=0; i<bom.length; ++i)
			{
			if(bom[i] != null)
				v.addElement( new BaseBoard(bom[i], scc) );
			}
		if(v.size() == 0)
			return;
		m_boards = new BaseBoard[v.size()];
		v.copyInto(m_boards);
		}
	//*******************************************************************************************************
	private void createUniqueBoards()
		{
		// With fewer than two boards nothing is merged or sorted.
		if(null == m_boards || m_boards.length < 2)
			return;
		Vector v=new Vector();
		for(int i=0; i<m_boards.length; ++i)
			{
			// Entries nulled as duplicates by an earlier pass are skipped here.
			if(m_boards[i] != null)
				v.addElement(m_boards[i]);
			else
				continue;
			for(int j=i+1; j<m_boards.length; ++j)
				{
				if(m_boards[j] == null)
					continue;
				// Each later board equal to the kept one is dropped and counted on it; for A, B,
				// A' with A equal to A' the result is A with one more unit, then B.
				if(m_boards[i].equals(m_boards[j]))
					{
					m_boards[j] = null;
					m_boards[i].addQty();
					}
				}
			}
		m_boards = new BaseBoard[v.size()];
		v.copyInto(m_boards);
		// Sorting happens after merging, so the final order is by name, then by code.
		BaseBoardSorter.sort(m_boards);
		}

	//********************************************************************
private StepCylContainer[] createStepCilinders()
		{
		int []nun1=getObjectsID(StepCilinder.DATA_GUID[0], StepCilinder.DATA_GUID[1]);
		int []nun2=getObjectsID(FasteningAngle.DATA_GUID[0], FasteningAngle.DATA_GUID[1]);
		
		StepCilinder []sc=StepCilinder.createObjectsFromArray(m_ctxt, nun1);
		FasteningAngle []fa=FasteningAngle.createObjectsFromArray(m_ctxt, nun2);
		StepCylContainer scont1[] = createStepCont(sc);
		StepCylContainer scont2[] = createStepCont(fa);
		int sbl=scont1 == null? 0: scont1.length;
		int fbl=scont2 == null? 0: scont2.length;
		if(sbl+fbl == 0)
			return null;
		int j = 0;
		StepCylContainer[]scc=new StepCylContainer[sbl+fbl];
//*********************************
		for(int i=0; i<sbl; ++i)
			scc[j++]=scont1[i];
		for(int i=0; i<fbl; ++i)
			scc[j++]=scont2[i];
		return scc;
		
		}
//********************************************************************
private void initMaterialData()
    {
	ListMat lst1 =             new ListMat();
	ListMat lst2 =             new ListMat();
	ListMat lst3 =             new ListMat();
	ListMat lst4 =             new ListMat();
    ListMat lst5 =             new ListMat();
	m_matTree =             MaterialUtil.initMaterialTreeNode();
	// Only m_matTree is kept; the five lists are filled by the read and not stored.
	ReadWriteMaterial.readMaterialData(FurConst.getDataPath() + "material\\", lst1, lst2, lst3, lst4, lst5, m_matTree);
    }
//************************************************************************
private void setMaterialsFromBank(BoardObject[]bo)
		{
		if(bo == null)
			return;
		for(int i=0; i<bo.length; ++i)
			{
			if(bo[i] instanceof SmpBoard)
				correctSmpBoard( (SmpBoard)bo[i] );
			else if(bo[i] instanceof FigBoard)
				correctFigBoard( (FigBoard)bo[i] );
			}
		}
//******************************************************
private void correctHoleMaterial(BoardObject bo1)
		{
		if(bo1.m_holes == null)
			return;
		for(int i=0; i<bo1.m_holes.length; ++i)
			{
			if(bo1.m_holes[i] != null)
				{
				if(bo1.m_holes[i].m_edge == null || bo1.m_holes[i].m_edge.length == 0)
					continue;
				for(int j=0; j<bo1.m_holes[i].m_edge.length; ++j)
					{
					if(bo1.m_holes[i].m_edge[j].material != null)
						setMaterialProp(bo1.m_holes[i].m_edge[j].material, 2);
					}
				}
			}		
		}
//*******************************************************************************
	private void correctSmpBoard(SmpBoard bo)
		{
		correctBoardObject(bo);
		Edge[]edge = bo.getEdges();
		for(int i=0; i<edge.length; ++i)
			{
			if(edge[i].material != null)
				setMaterialProp(edge[i].material, 2);
			}
		correctHoleMaterial(bo);
		}

	}
