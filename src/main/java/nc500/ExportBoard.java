/*
 * Builds the machine drawings of one panel, as a face DXF file, a back DXF file or both, and draws
 * an on-screen preview of the panel inside its blank. prepareForExport must run before export: it
 * sets the blank flag and mirrors the base board for the chosen base corner. It then takes the
 * board to export, turns its hole containers into grouped hole arrays, may split off holes wider
 * than the drill limit into rotor groups, chooses which sides need files and names them. export
 * then writes each needed side, holes on layers named by the common parameters, optionally with
 * board contours and rotor holes. Back files use transformed copies of the hole groups, so the
 * stored arrays stay as built. drawUI works on its own, rereading the board from the base board.
 */
package nc500;

import ContBase.ContPath;
import ContBase.Contour;

import bdxf.DXFDoc;
import bdxf.ENTITIES;
import bdxf.LType;
import bdxf.Layer;
import bdxf.PLine;
import bdxf.TABLES;
import bdxf.Table;

import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;

import fo.BoardObject;
import fo.BoardUtil;
import fo.Edge;
import fo.FigBoard;
import fo.SmpBoard;

import java.util.Vector;

import unnamed.Tform;

//Экспортируемая доска с заготовкой

public class ExportBoard {
	/**
	 * Source of every size, parameter and board shape read here; the copy constructor builds a new
	 * BaseBoard from the source's board.
	 */
	private BaseBoard m_b;
	/**
	 * Shared by reference between an ExportBoard and any copy made from it.
	 */
	private ParamCommon m_pc;
	/**
	 * True only when the board parameters ask for a blank and edge holes are not exported; set by
	 * setHaveBlank and read by the blank size and delta getters.
	 */
	private boolean m_haveBlank;

	/**
	 * Both flags are set by calcExportView and read by export and setBoardFilesName.
	 */
	private boolean m_needFace;//Нужно ли экспортировать лицо
	private boolean m_needBack;//Нужно ли экспортировать изнанку

	/**
	 * Null until prepareForExport runs, and most export methods dereference it, so
	 * prepareForExport is a precondition of export.
	 */
	private BoardObject m_board;

	//Сведения об отверстиях уже преобразованные к координатам станка

	//Лицевые отверстия
	private Nc500HoleGroup[] m_face;

	//Отверстия изнанки
	private Nc500HoleGroup[] m_back;

	//Сквозные отверстия
	private Nc500HoleGroup[] m_through;

	//Лицевые отверстия ротора
	private Nc500HoleGroup[] m_faceRotor;

	//Отверстия изнанки ротора
	private Nc500HoleGroup[] m_backRotor;

	//Сквозные отверстия ротора
	private Nc500HoleGroup[] m_throughRotor;

	//Отверстия на торцах панели
	private Nc500HoleGroup[] m_edgeL;
	/**
	 * Each edge array is null when edge export is off, when the base board has no edge containers,
	 * or when no hole lands on that side.
	 */
	private Nc500HoleGroup[] m_edgeR;
	private Nc500HoleGroup[] m_edgeT;
	private Nc500HoleGroup[] m_edgeB;

	/**
	 * Builds holes for every edge container with side code 4 and sorts each one onto a panel side
	 * by bits of its hole type.
	 */
	private void createEdgeHoles(double []main,
								 double [][]holes)
	{
		StepCylContainer[] edge=m_b.getEdgeContForExport();
		if (edge==null)
		{
			m_edgeL=null;
			m_edgeR=null;
			m_edgeT=null;
			m_edgeB=null;
			return;
		}
		Vector vecL=new Vector();
		Vector vecR=new Vector();
		Vector vecT=new Vector();
		Vector vecB=new Vector();
		for (int i=0;i<edge.length;i++)
		{
			Nc500Hole[] nh=Nc500Hole.create(main,holes,
											m_board.basePoints,
						edge[i],m_pc,4);
			if (nh==null) continue;
			for (int j=0;j<nh.length;j++)
			{
				// The mask keeps bits 4 to 11, but only bits 0x10 to 0x80 are tested. They are
				// checked in the order left, right, top, bottom, so the first set bit wins and a
				// hole with none of them is dropped. Example: type 0x0031 gives border 0x0030,
				// which goes left.
				int border=nh[j].getHoleType()&(0x00ff<<4);
				if ((border & 0x0010)>0)
					vecL.addElement(nh[j]);
				else if ((border & 0x0020)>0)
					vecR.addElement(nh[j]);
				else if ((border & 0x0040)>0)
					vecT.addElement(nh[j]);
				else if ((border & 0x0080)>0)
					vecB.addElement(nh[j]);
			}
		}

		// An empty vector becomes null here, so each side's array is null rather than empty when
		// it has no holes.
		m_edgeL=Nc500Hole.placeByZ(getNc500HoleFromVector(vecL));
		m_edgeR=Nc500Hole.placeByZ(getNc500HoleFromVector(vecR));
		m_edgeT=Nc500Hole.placeByZ(getNc500HoleFromVector(vecT));
		m_edgeB=Nc500Hole.placeByZ(getNc500HoleFromVector(vecB));
	}


	//Устанавливает размер дощки и заготовки примерно как у базовой
	private void setBoardAndBlankSize(){
		ParamBoard prb=m_b.getBoardParam();

		double szA=prb.getBlankSizeA();
		double szB=prb.getBlankSizeB();
		double dltX=prb.getBoardDeltaX();
		double dltY=prb.getBoardDeltaY(); 
		//Размер дощки
		prb.setBoardSize(m_b.getRotBoardSizeA(),
						 m_b.getRotBoardSizeB());

		//Размер заготовки
		double a=prb.getBoardSizeA()+dltX;
		// Uses the deltas read before setBoardSize, and the board size read after it.
		double b=prb.getBoardSizeB()+dltY;
		if (a>szA) prb.setBlankSizeA(a);
		if (b>szB) prb.setBlankSizeB(b);
	}


	//Пишет в файл изнанки
	private void writeBack(ParamBoard prb,
						   	ENTITIES ent,
							Table layerTable,
							LType ltp,
							boolean onlyThisLay,
	                       	DXFDoc doc,
							String fileName)
	{
		//Смещение по X на изнанке
		double sizeA=m_board.getSizeA();
		double boardThk=m_board.getThickness();
		// The turned board is measured from the blank's other side, so the X offset is what
		// remains right of the board on the face. Example: blank 1000, board 900, face delta 30
		// gives 70.
		double dltX=getBlankSizeA()-sizeA-getBlankDeltaX();
		double dltY=getBlankDeltaY();

		// Only the first character of the dot sign string is used, so that string must not be
		// empty.
		char sign=m_pc.getDotSignChar().charAt(0);


		//Отверстия изнанки заготовки
		Nc500HoleGroup[] cpy=
			getHoleGroupCopy(m_back,sizeA,boardThk,true);
		Nc500HoleGroup.addToDxf(cpy,
									m_pc.getVerticalLayerName(),
									sign,dltX,dltY,
									ent,layerTable,ltp,ExportColor.HOLE_COLOR);

		// onlyThisLay is true only when no face file is written, and through holes and edge holes
		// are written on the back only in that case, so each lands in just one file.
		if (onlyThisLay)
		{
			//Сквозные отверстия
			cpy=
				getHoleGroupCopy(m_through,sizeA,boardThk,true);
			Nc500HoleGroup.addToDxf(cpy,
										m_pc.getVerticalLayerName(),
										sign,dltX,dltY,
										ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		}


		//Торцевые отверстия заготовки
		if (onlyThisLay)
		{
			//Левое
			cpy=
				getHoleGroupCopy(m_edgeL,sizeA,boardThk,true);
			// The left edge goes to the side 1 layer here but to side 3 in writeFace, and right
			// does the reverse, because the board is turned over; top and bottom keep the same
			// layers.
			Nc500HoleGroup.addToDxf(cpy,
									m_pc.getSide1LayerName(),
									sign,dltX,dltY,
									ent,layerTable,ltp,ExportColor.HOLE_COLOR);
			//Правое
			cpy=
				getHoleGroupCopy(m_edgeR,sizeA,boardThk,true);
			Nc500HoleGroup.addToDxf(cpy,
									m_pc.getSide3LayerName(),
									sign,dltX,dltY,
									ent,layerTable,ltp,ExportColor.HOLE_COLOR);
			//Верхнее
			cpy=
				getHoleGroupCopy(m_edgeT,sizeA,boardThk,true);
			Nc500HoleGroup.addToDxf(cpy,
									m_pc.getSide2LayerName(),
									sign,dltX,dltY,
									ent,layerTable,ltp,ExportColor.HOLE_COLOR);
			//Нижнее
			 cpy=
				getHoleGroupCopy(m_edgeB,sizeA,boardThk,true);
			Nc500HoleGroup.addToDxf(cpy,
									m_pc.getSide4LayerName(),
									sign,dltX,dltY,
									ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		}
		
		if (m_pc.getExportExternalContour())
			writeBoardContours(ent,layerTable,ltp,false,onlyThisLay);
		// The back name comes from setBoardFilesName, which runs in prepareForExport.
		doc.writeDoc(fileName+prb.getFileNameBack()+".dxf");
	}

	//Возвращает глубокую копию массива отверстий, 
	//трансформированную в заданную доску
	private Nc500HoleGroup[] getHoleGroupCopy(Nc500HoleGroup[] src,
											  double bSizeA,
										  double bThk,
										  boolean onlyRotated)
	{
		// A null source stays null; otherwise each group is rebuilt through the constructor with
		// board width and thickness.
		if (src==null) return null;
		Nc500HoleGroup[] res=new Nc500HoleGroup[src.length];
		for (int i=0;i<src.length;i++)
		{
			res[i]=new Nc500HoleGroup(src[i],bSizeA,bThk,onlyRotated);
		}
		return res;
	}

	//onlyThisSide=true - Не нужно экспортировать другую сторону
	private void writeToDxf(String root,boolean forFace,boolean onlyThisSide){
		ParamBoard prb=m_b.getBoardParam();

		//Создаем DXF документ
		DXFDoc doc=new DXFDoc();
		TABLES tables=doc.getTables();
		ENTITIES ent=doc.getEntities();

		//Добавляем таблицы стандартных параметров
		Table layerTable =new Table();
		Table blockTable=new Table();
		tables.addTable(layerTable);
		tables.addTable(blockTable);

		//Тип линии
		LType ltp=new LType("CONTINUOUS","Solid");
		ltp.setDashParam(null);
		layerTable.addTableObj(ltp);

		//Рисуем черную заготовку
		addBoardBlankToDxf(prb,ent,blockTable,ltp);

		//Рисуем отверстия лицевой стороны или изнанки
		if (forFace)
			writeFace(prb,
						ent,
						blockTable,
						ltp,
						onlyThisSide,
						doc,
						root);
		else
			writeBack(prb,
						ent,
						blockTable,
						ltp,
						onlyThisSide,
						doc,
						root);
	}

	//Пишет в файл лица
	private void writeFace(ParamBoard prb,
						   	ENTITIES ent,
							Table layerTable,
							LType ltp,
							boolean onlyThisLay,
	                       	DXFDoc doc,
							String fileName)
	{
		//Смещения
		double x=getBlankDeltaX();
		double y=getBlankDeltaY();

		char sign=m_pc.getDotSignChar().charAt(0);
		//Лицевые отверстия заготовки
		Nc500HoleGroup.addToDxf(m_face,
				m_pc.getVerticalLayerName(),
				sign,x,y,
				ent,layerTable,ltp,ExportColor.HOLE_COLOR);

		//Сквозные отверстия
		Nc500HoleGroup.addToDxf(m_through,
				m_pc.getVerticalLayerName(),
				sign,x,y,
				ent,layerTable,ltp,ExportColor.HOLE_COLOR);

		//Торцевые отверстия заготовки
		//Левое
		Nc500HoleGroup.addToDxf(m_edgeL,
								m_pc.getSide3LayerName(),
								sign,x,y,
								ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		//Правое
		Nc500HoleGroup.addToDxf(m_edgeR,
								m_pc.getSide1LayerName(),
								sign,x,y,
								ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		//Верхнее
		Nc500HoleGroup.addToDxf(m_edgeT,
								m_pc.getSide2LayerName(),
								sign,x,y,
								ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		//Нижнее
		 Nc500HoleGroup.addToDxf(m_edgeB,
								m_pc.getSide4LayerName(),
								sign,x,y,
								ent,layerTable,ltp,ExportColor.HOLE_COLOR);
		if (m_pc.getExportExternalContour())
			writeBoardContours(ent,layerTable,ltp,true,onlyThisLay);
		doc.writeDoc(fileName+prb.getFileNameFace()+".dxf");
	}

	//Размер заготовки по вертикали
	protected double getBlankSizeB()
	{
		if (m_haveBlank)
		{
			ParamBoard prb=m_b.getBoardParam();
			return prb.getBlankSizeB();
		}
		return m_b.getBoardParam().getBoardSizeB();
	}


	//Есть ли края с заданием edge
	//(есть ли точки контура доски с заданием rotate)
	private boolean haveBoardEdge(boolean rotate)
	{
		if (m_board instanceof SmpBoard)
		{
			SmpBoard b=(SmpBoard)m_board;
			Edge[] e=b.getEdges();
			for (int i=0;i<e.length;i++)
			{
				if ((e[i].type==1)||(e[i].rotate!=rotate)) continue;
				return true;
			}
			return false;
		}
		else if (m_board instanceof FigBoard)
		{
			FigBoard b=(FigBoard)m_board;
			if ((b.edge.type==1)||(b.edge.rotate!=rotate)) return false;
			return true;
		}
		throw new Error("Unknown board type");
	}


	//Рисует базовую точку
	private void drawBasePoint(int x,int y, Graphics graph)
	{
		Pen pen=new Pen(Color.RED);
		Brush brush=new Brush(Color.RED,7);
		graph.setPen(pen);
		graph.setBrush(brush);
		graph.drawEllipse(x-2,y-2,5,5);
	}

	//Есть ли края (соответствующие отверстия или 
	//грани) с доской повернутой не выворачивая
	private boolean haveNormalEdge()
	{
		// The non-short-circuit | evaluates both checks.
		return haveHoleEdge(false) | haveBoardEdge(false);
	}

	//Есть ли края (соответствующие отверстия или 
	//грани) с доской повернутой для выворота
	private boolean haveRotatedEdge()
	{
		return haveHoleEdge(true) | haveBoardEdge(true);
	}

	//Возвращает текущие параметры базовой доски
	public ParamBoard getBaseBoardParam()
	{
		return m_b.getBoardParam();
	}

	//Превращает Vector каким он должен быть для использования в
	//Nc500Hole.placeByLen()/placeByZ(), в массив
	private Nc500Hole[] getNc500HoleFromVector(Vector vec)
	{
		// Returns null for an empty vector, so later code tests null for "no holes" rather than
		// length zero.
		if (vec.size()==0) return null;
		Nc500Hole[] res=new Nc500Hole[vec.size()];
		vec.copyInto(res);
		return res;
	}


	//Вершины контура (X, Y) в точки экрана
	private Point[][] transformVert(int x0,int y0,double scale,
									double hB,double[][] vert)
	{
		Point[][] res=new Point[vert.length][];
		for (int i=0;i<vert.length;i++)
		{
			//Зеркалим вершины по оси 2 относительно hB
			BoardUtil.mirrorAxis(vert[i],2,hB,false);

			res[i]=new Point[vert[i].length/3];
			for (int j=0;j<vert[i].length;j+=3)
			{
				res[i][j/3]=new Point(x0+(int)(vert[i][j]*scale+0.5),
						y0+(int)(vert[i][j+1]*scale+0.5));
			}
		}
		return res;
	}


	//Смещение по Y черной доски от нижней границы заготовки
	private double getBlankDeltaY()
	{
		if (m_haveBlank)
		{
			ParamBoard prb=m_b.getBoardParam();
			return prb.getBoardDeltaY();
		}
		return 0.0;
	}


	//Добавляет плоскостные отверстия к массивам
	private void addPlaneHoles(StepCylContainer[] ba,//Плоскости
							  	double []main,
								double [][]holes,
							   	Vector vec1,//Массив лицевых отверстий
							    Vector vec2,//Массив отверстий изнанки
							    Vector vec3,//Массив сквозных отверстий
							   	int side)
	{
		if (ba==null) return;

		for (int i=0;i<ba.length;i++)
		{
			Nc500Hole[] vec=Nc500Hole.create(main,holes,m_board.basePoints,
							       ba[i],m_pc,side);
			if (vec==null) continue;
			for (int j=0;j<vec.length;j++)
			{
				if (vec[j].isThroughHole())
				{
					vec[j].setHoleType(0x0100 | 0x0008);
					vec3.addElement(vec[j]);
				}
				else if ((vec[j].getHoleType() & 0x01)>0)
					vec1.addElement(vec[j]);//Лицевое
				else
					vec2.addElement(vec[j]);//Изнанка
			}
		}
	}

	//Формирует массив отверстий.
	//Массивы сгруппированы по Z
	private void createPlaneHoles(double []main,
								  double [][]holes)
	{
		StepCylContainer[] faceC=m_b.getFaceContForExport();
		StepCylContainer[] backC=m_b.getBackContForExport();
		Vector vecF=new Vector();
		Vector vecB=new Vector();
		Vector vecT=new Vector();//Сквозные отверстия

		addPlaneHoles(faceC,main,holes,
					  vecF,vecB,vecT,
					  9);//Отверстия лица доски
		addPlaneHoles(backC,main,holes,
					  vecF,vecB,vecT,
					  10);//Отверстия изнанки доски

		m_through=Nc500Hole.placeByLen(getNc500HoleFromVector(vecT));
		m_face=Nc500Hole.placeByLen(getNc500HoleFromVector(vecF));
		m_back=Nc500Hole.placeByLen(getNc500HoleFromVector(vecB));
	}

	/**
	 * Groups get thickness and base plane before rotor splitting, and edge holes are built only
	 * when edge export is on.
	 */
	private void createNc500Holes(double []main,
								  double [][]holes)
	{
		if (m_pc.getExportPlaneHole())
		{
			createPlaneHoles(main,holes);
			setNc500GroupExpParam(m_face);
			setNc500GroupExpParam(m_back);
			setNc500GroupExpParam(m_through);

			// When the drill limit is off, the rotor arrays are cleared so calcExportView does not
			// see rotor groups.
			if (m_pc.getUseMaxDrillDiam())
				moveHolesToRotor();
			else
			{
				m_faceRotor=null;
				m_backRotor=null;
				m_throughRotor=null;
			}
		}
		else
		{
			m_face=null;
			m_back=null;
			m_through=null;
		}

		//----------------------------------------------
		if (m_pc.getExportEdgeHole())
		{
			createEdgeHoles(main,holes);
			setNc500GroupExpParam(m_edgeL);
			setNc500GroupExpParam(m_edgeR);
			setNc500GroupExpParam(m_edgeT);
			setNc500GroupExpParam(m_edgeB);
		}
		else
		{
			m_edgeL=null;
			m_edgeR=null;
			m_edgeT=null;
			m_edgeB=null;
		}
		//----------------------------------------------
	}



	private void setHaveBlank()
	{
		m_haveBlank=m_b.getBoardParam().getUseBlank() &&
					!m_pc.getExportEdgeHole();
	}
	//Подготавливает внутренние параметры для экспорта
	public boolean prepareForExport(int step)
	{
		setHaveBlank();

		if (m_pc.getAllowPlaneThickness())
		{
			//Убираем плоские выступы
			m_b.removePlaneLamina();
		}

		//Зеркалирует доску
		mirrorBoard();
		//Фактический вид доски на которой будут отрабатываться отверстия.
		m_board=m_b.getBoardForExport();

		//Массивы отверстий в NC500 формате
		Contour cont=m_board.getBoardContour();
		createNc500Holes(cont.getMainContourShape(),
								cont.getHoleContoursShape());

		//Уточняем структуру экспортируемых файлов
		calcExportView();
		//Имена файлов лицевой и/или обратной стороны
		setBoardFilesName(step);
		return true;
	}



	//Рисование превью экспорта
	public void drawUI(int dx,int dy,Graphics graph)
	{
		//Понять нужно ли заготовку
		setHaveBlank();

		//Параметры базовой доски
		ParamBoard prp=getBaseBoardParam();

		int margin=3;//px

		//Параметры заготовки
		double blankSizeA=getBlankSizeA();
		double blankSizeB=getBlankSizeB();

		//Коэфициент масштабирования (мировые в экранные - px/mm) 
		double scale=getScale(blankSizeA,blankSizeB,dx,dy,margin);

		int pxBlankA=(int)(blankSizeA*scale+0.5);
		int pxBlankB=(int)(blankSizeB*scale+0.5);
		int pxBoardA=(int)(prp.getBoardSizeA()*scale+0.5);
		int pxBoardB=(int)(prp.getBoardSizeB()*scale+0.5);
		int pxDx=(int)(getBlankDeltaX()*scale+0.5);
		int pxDy=(int)(getBlankDeltaY()*scale+0.5);
		int x0=(dx-pxBlankA)/2;
		int y0=(dy-pxBlankB)/2;

		//Сначала заполняем цветом фон
		fillWithColor(dx,dy,graph,Color.WHITE);

		//Далее в любом случае рисуем черную доску
		int corner=m_pc.getBaseCorner();
		// The screen Y axis points down. Corner 1 places the board at the blank's bottom left, 2
		// at top left, 3 at bottom right and 4 at top right, each inset by the deltas; any other
		// corner draws no board.
		switch (corner)
		{
			case BaseCorner.CORNER_LEFT_BOTTOM:
				drawPanel(x0+pxDx,y0+pxBlankB-pxDy-pxBoardB, scale,graph);
				break;
			case BaseCorner.CORNER_LEFT_TOP:
				drawPanel(x0+pxDx,y0+pxDy, scale,graph);
				break;
			case BaseCorner.CORNER_RIGHT_BOTTOM:
				drawPanel(x0+pxBlankA-pxDx-pxBoardA,y0+pxBlankB-pxDy-pxBoardB,
								scale,graph);
				break;
			case BaseCorner.CORNER_RIGHT_TOP:
				drawPanel(x0+pxBlankA-pxDx-pxBoardA,y0+pxDy,
								scale,graph);
				break;
		}

		//и поверх нее заготовку
		drawBlank(pxBlankA,pxBlankB,x0,y0,graph);

		//Рисуем базовую точку
		corner=m_pc.getBaseCorner();
		// The red dot marks the blank corner matching the same corner code.
		switch (corner)
		{
			case BaseCorner.CORNER_LEFT_BOTTOM:
				drawBasePoint(x0,y0+pxBlankB,graph);
				break;
			case BaseCorner.CORNER_LEFT_TOP:
				drawBasePoint(x0,y0,graph);
				break;
			case BaseCorner.CORNER_RIGHT_BOTTOM:
				drawBasePoint(x0+pxBlankA,y0+pxBlankB,graph);
				break;
			case BaseCorner.CORNER_RIGHT_TOP:
				drawBasePoint(x0+pxBlankA,y0,graph);
				break;
		}
	}


	//Возвращает общие параметры для экспорта
	public ParamCommon getCommonParam()
	{
		return m_pc;
	}



	//Ширина заготавки
	protected double getBlankSizeA()
	{
		if (m_haveBlank)
		{
			ParamBoard prb=m_b.getBoardParam();
			return prb.getBlankSizeA();
		}
		return m_b.getBoardParam().getBoardSizeA();
	}

	/**
	 * Each side is told it is the only file when the other side is not needed. Always returns
	 * true.
	 */
	public boolean export(String root)
	{
		if (m_needFace)
			writeToDxf(root,true,!m_needBack);
		if (m_needBack)
			writeToDxf(root,false,!m_needFace);
		return true;
	}


	//Дополняет DXF чертеж прямоугольником черной основы доски.
	private void addBoardBlankToDxf(ParamBoard prp,ENTITIES ent,Table ta,
									LType ltp)
	{
		Layer ly=Nc500Utils.createLayer(
			m_pc.getPanelLayerName(),
			m_pc.getDotSignChar().charAt(0),
			m_board.getThickness(),ltp,ExportColor.BOARD_COLOR);
		ta.addTableObj(ly);


		//Габариты заготовки

		double sizeA=getBlankSizeA();//Размер по горизонтали
		double sizeB=getBlankSizeB();//Размер по вертикали

		//Замкнутая ломаная: (0,B) (0,0) (A,0) (A,B) (0,B)
		double []fig=new double[15];
		// fig holds 5 points of x,y,z, and unset entries stay 0. Example with A 600 and B 400:
		// fig[1]=400 is the first y, fig[6]=600 the third x, fig[9] and fig[10] the fourth point,
		// fig[13] the fifth y.
		fig[1]=sizeB;
		fig[6]=sizeA;
		fig[9]=sizeA;
		fig[10]=sizeB;
		fig[13]=sizeB;

		PLine pl=PLine.Create(fig);

		Nc500Utils.setDXFGeomParam(pl,ent,ly,ltp);
	}


	//Тип файла - есть ли отверстия, нужных с нужной стороны
	private boolean haveHoleEdge(boolean rotate)
	{
		if (m_board.m_holes==null) return false;
		for (int i=0;i<m_board.m_holes.length;i++)
		{
			if ((m_board.m_holes[i].m_edge[0].type==1)||
				(m_board.m_holes[i].m_edge[0].rotate!=rotate)) continue;
			return true;
		}
		return false;
	}



	//Смещение по X черной доски от левой границы заготовки
	private double getBlankDeltaX()
	{
		if (m_haveBlank)
		{
			ParamBoard prb=m_b.getBoardParam();
			return prb.getBoardDeltaX();
		}
		return 0.0;
	}


	//Устанавливает параметры экспорта отверстий
	private void setNc500GroupExpParam(Nc500HoleGroup[] hgroup)
	{
		if (hgroup==null) return;
		for (int i=0;i<hgroup.length;i++)
		{
			hgroup[i].setExportParams(m_board.getThickness(),m_pc.getBasePlane());
		}
	}

	/**
	 * Hole arrays, flags and m_board stay unset until prepareForExport.
	 */
	public ExportBoard(BaseBoard b,ParamCommon pc)
	{
		m_b=b;
		m_pc=pc;
	}

	/**
	 * Only the base board and parameters are taken, so a copy needs its own prepareForExport.
	 */
	public ExportBoard(ExportBoard b)
	{
		//Копия базовой доски
		m_b=new BaseBoard(b.m_b);
		m_pc=b.m_pc;
	}

	//Действия по повороту доски
	public void rotate()
	{
		//Создаем вывернутые данные базовой доски
		m_b.createRotatedParam();

		//И с ним размеры доски и заготовки
		setBoardAndBlankSize();
	}

	//Закрашивает однотнным цветом
	private void fillWithColor(int dx,int dy,Graphics graph,Color c)
	{
		graph.setBackColor(c);
		graph.clearRect(0,0,dx,dy);
	}


	//Переносит отверстия больше ro к ротору
	private Nc500HoleGroup[] moveHolesToRotor(Nc500HoleGroup[] hg,double ro)
	{
		if (hg==null) return null;
		Vector vecGrp=new Vector();
		Vector vec=new Vector();//отверстие больше ro со всех групп
		for (int i=0;i<hg.length;i++)
		{
			for (int j=0;j<hg[i].getHolesCount();j++)
			{
				Nc500Hole nh=hg[i].getHole(j);
				if (nh.getHoleDiameter()>ro)
				{
					vec.addElement(nh);
					// The j-- makes the loop read the hole that shifted into index j after the
					// removal.
					hg[i].removeHole(j); j--;
				}
			}
			//Формируем массив отверстий с группы
			if (vec.size()!=0)
			{
				vecGrp.addElement(new Nc500HoleGroup(vec,hg[i].getHoleDir(),
										 hg[i].getSortType()));
				vec.removeAllElements();
			}
		}
		if (vecGrp.size()==0) return null;

		Nc500HoleGroup[] res=new Nc500HoleGroup[vecGrp.size()];
		vecGrp.copyInto(res);
		return res;
	}

	/**
	 * Rotor groups are split off first; groups emptied by the move are then dropped, and arrays
	 * left with no groups become null.
	 */
	private void moveHolesToRotor()
	{
		//Переносим отверстия больше ro к ротору
		double ro=m_pc.getMaxDrillDiam();
		m_faceRotor=moveHolesToRotor(m_face,ro);
		m_backRotor=moveHolesToRotor(m_back,ro);
		m_throughRotor=moveHolesToRotor(m_through,ro);

		m_face=removeNoHolesGroup(m_face);
		m_back=removeNoHolesGroup(m_back);
		m_through=removeNoHolesGroup(m_through);
	}


	//Возвращает коэфициент масштабирования (мировые в экранные - px/mm) 
	private double getScale(double blankSizeA,double blankSizeB,
							int dx,int dy,int margin)
	{
		double scX=(dx-2*margin)/blankSizeA;
		double scY=(dy-2*margin)/blankSizeB;

		return Math.min(scX,scY);
	}

	//Возвращает базовую доску без изменений
	protected BaseBoard getBaseBoard()
	{
		return m_b;
	}

	//Зеркалит доску, в зависимости от базового угла
	private void mirrorBoard()
	{
		int corner=m_pc.getBaseCorner();
		boolean mx,my;
		mx=my=false;

		if ((corner==BaseCorner.CORNER_RIGHT_BOTTOM)||
			(corner==BaseCorner.CORNER_RIGHT_TOP))
			mx=true;
		if ((corner==BaseCorner.CORNER_LEFT_TOP)||
			(corner==BaseCorner.CORNER_RIGHT_TOP))
			my=true;

		m_b.createMirrorParam(mx,my,false);
	}

	//Убирает пустые группы и перераспределяет пустой Nc500HoleGroup[]
	//в null
	private Nc500HoleGroup[] removeNoHolesGroup(Nc500HoleGroup[] src)
	{
		if (src==null) return null;
		Vector vec=new Vector();
		for (int i=0;i<src.length;i++)
		{
			if (src[i].getHolesCount()>0)
				vec.addElement(src[i]);
		}
		if (vec.size()==0) return null;
		Nc500HoleGroup[] hg=new Nc500HoleGroup[vec.size()];
		vec.copyInto(hg);
		return hg;
	}

	//Пишет контуры
	private void writeBoardContours(ENTITIES ent,
								Table blockTable,
								LType ltp,
								boolean forFace,
								boolean bothSide)
	{
		//Пути контура доски
		BoardExpPathCreator pc=new BoardExpPathCreator(m_board);
		ContPath[] cp=
			pc.getEqualsEdgePath(
				m_pc.getExportContourType()==ExternalContourType.CONTOUR_FIG_EDGE,
				forFace);
		if (cp==null) return;

		double[] dlt=new double[3];
		dlt[0]=getBlankDeltaX();
		dlt[1]=getBlankDeltaY();
		dlt[2]=0.0;
		// The paths are moved by the blank deltas before their sides are compared with the
		// border of the blank.
		for (int i=0;i<cp.length;i++)
			cp[i].shift(dlt);

		if (m_pc.getExportContourType()==ExternalContourType.CONTOUR_DETAIL)
		{
			cp=pc.getExportPaths(cp,
						  getBlankSizeA(),getBlankSizeB(),
						  m_pc.getBaseCorner(),
						  m_b.getBoardParam());
		}
		if (cp==null) return;


		//Добавляем таблицу слоев
		char sign=m_pc.getDotSignChar().charAt(0);
		// The rotor layer depth is the board thickness plus the rotor delta.
		Layer ly=Nc500Utils.createLayer(
					m_pc.getRotorLayerName(),
					sign,
					m_board.getThickness()+
					m_pc.getRotorDelta(),
					ltp,
					ExportColor.ROTOR_COLOR);
		blockTable.addTableObj(ly);

		double[] mir=new double[3];
		mir[0]=getBlankSizeA()/2.0;
		mir[1]=0.0;
		mir[2]=0.0;

		// On the back each path, already moved by the blank deltas, is mirrored about half the
		// blank width.
		for (int i=0;i<cp.length;i++)
		{
			if (!forFace)
				cp[i].mirrorX(mir);
			PLine pl=PLine.Create(cp[i]);
			Nc500Utils.setDXFGeomParam(pl,ent,ly,ltp);
		}

		// The face file gets through and face rotor holes at the plain deltas; the through holes
		// go straight onto layer ly by another overload.
		if (forFace)
		{
			//Отверстия ротора
			Nc500HoleGroup.addToDxf(m_throughRotor,
									dlt[0],dlt[1],
									ent,ly,ltp);
			Nc500HoleGroup.addToDxf(m_faceRotor,
									m_pc.getRotorLayerName(),
									sign,
									dlt[0],dlt[1],
									ent,blockTable,ltp,ExportColor.ROTOR_COLOR);
			return;
		}
		//Отверстия изнанки ротора

		double sizeA=m_board.getSizeA();
		double dltX=getBlankSizeA()-sizeA-getBlankDeltaX();
		double boardThk=m_board.getThickness();
		Nc500HoleGroup[] cpy;

		// Through rotor holes appear on the back only when no face file is written, using the same
		// right-side X offset as writeBack.
		if (bothSide)
		{
			cpy=
				getHoleGroupCopy(m_throughRotor,sizeA,boardThk,true);
			Nc500HoleGroup.addToDxf(cpy,
									dltX,dlt[1],
									ent,ly,ltp);
		}
														 
		cpy=
		getHoleGroupCopy(m_backRotor,sizeA,boardThk,true);
		Nc500HoleGroup.addToDxf(cpy,
								m_pc.getRotorLayerName(),
								sign,
								dltX,dlt[1],
								ent,blockTable,ltp,ExportColor.ROTOR_COLOR);
	}


	//Выбирает файл для лицевой и/или обратной стороны дощки
	private void setBoardFilesName(int step)
	{
		if (m_needFace)
			m_b.getBoardParam().setFileNameFace(Nc500Utils.getBoardFileName(
																step,3,true));
		if (m_needBack)
			m_b.getBoardParam().setFileNameBack(Nc500Utils.getBoardFileName(
																step,3,false));
	}

	//Рисуем заготовку
	private void drawBlank(int pxBlankA, int pxBlankB,
						   int x0,int y0,
					   Graphics graph)
	{
		Pen pen=new Pen(Color.BLACK,0,2);
		graph.setPen(pen);
		graph.drawLine(x0,y0,x0+pxBlankA,y0);
		graph.drawLine(x0+pxBlankA,y0,x0+pxBlankA,y0+pxBlankB);
		graph.drawLine(x0+pxBlankA,y0+pxBlankB,x0,y0+pxBlankB);
		graph.drawLine(x0,y0+pxBlankB,x0,y0);
	}

	//Рисуем доску
	private void drawPanel(int x0,int y0, double scale,Graphics graph)
	{
		BoardObject b=m_b.getBoardForExport();
		double boardLength=b.getSizeB();
		double hB=boardLength/2.0;

		Point[][] p=transformVert(x0,y0,scale,hB,b.getBoardContour().getAllShapes());

		Pen pen=new Pen(Color.BLACK,0,1);
		Brush brush=new Brush(new Color(189,205,175),7);
		graph.setPen(pen);
		graph.setBrush(brush);
		graph.drawPolygon(p[0]);
		brush=new Brush(Color.WHITE,7);
		graph.setBrush(brush);
		for (int i=1;i<p.length;i++)
			graph.drawPolygon(p[i]);

		drawTextureSign(x0,y0,scale,b,graph);
	}

	//Рисуем знак напрвления текстуры
	private void drawTextureSign(int x0,int y0,double scale,
								 BoardObject b,Graphics graph)
	{
		double texAngle=b.getTextureAngle();
		if (Double.isNaN(texAngle)) return;

		//Мировой угол поворота текстуры
		texAngle=m_b.getRotateAngle()+texAngle;

		//Размер знака текстуры - px
		int dlt=20;

		//Три горизонтальных отрезка: p3-p4, p5-p6, p1-p2
		double[] p1,p2,p3,p4,p5,p6;
		p1=new double[3];
		p2=new double[3];
		p3=new double[3];
		p4=new double[3];
		p5=new double[3];
		p6=new double[3];
		p3[0]=p5[0]=p1[0]=0.0;
		p4[0]=p6[0]=p2[0]=(double)dlt;
		p1[2]=p2[2]=0.0;
		p3[2]=p4[2]=0.0;
		p5[2]=p6[2]=0.0;
		p4[1]=p3[1]=0.0;
		p6[1]=p5[1]=(double)(dlt/2);
		p2[1]=p1[1]=(double)dlt;

		//Вращаем
		double[] rotCenter=new double[3];
		rotCenter[0]=(double)(dlt/2);
		rotCenter[1]=(double)(dlt/2);
		rotCenter[2]=0.0;
		Tform mt=new Tform();
		mt.rotate(rotCenter,0.0,0.0,texAngle);
		mt.tform_Vector(p1,p1,false);
		mt.tform_Vector(p2,p2,false);
		mt.tform_Vector(p3,p3,false);
		mt.tform_Vector(p4,p4,false);
		mt.tform_Vector(p5,p5,false);
		mt.tform_Vector(p6,p6,false);
		
		//Смещаем
		//Ось Y экранной плоскости направлена вниз
		double xc=x0+b.getSizeA()/2.0*scale-dlt/2;
		double yc=y0+b.getSizeB()/2.0*scale-dlt/2;
		graph.setPen(new Pen(Color.BLACK,0,1));

		graph.drawLine((int)(p3[0]+xc+0.5),(int)(p3[1]+yc+0.5),
					   (int)(p4[0]+xc+0.5),(int)(p4[1]+yc+0.5));
		graph.drawLine((int)(p5[0]+xc+0.5),(int)(p5[1]+yc+0.5),
					   (int)(p6[0]+xc+0.5),(int)(p6[1]+yc+0.5));
		graph.drawLine((int)(p1[0]+xc+0.5),(int)(p1[1]+yc+0.5),
					   (int)(p2[0]+xc+0.5),(int)(p2[1]+yc+0.5));
	}

	//Определяет Пытаться ли рисовать лицевую и/или обратную сторону
	//на базе наличия отверстий, грани краев
	private void calcExportView()
	{
		//Есть ли края с доской повернутой не выворачивая
		boolean haveNormalEdge=haveNormalEdge();
		//Есть ли края с перевернутой доской
		boolean haveRotatedEdge=haveRotatedEdge();

		//Есть ли лицевые отверстия
		boolean haveFace=m_face!=null || m_faceRotor!=null;
		//Есть ли отверстия изнанки
		boolean haveBack=m_back!=null || m_backRotor!=null;
		//Определяем сколько файлов
		m_needFace=haveFace|haveNormalEdge;
		// m_needBack also depends on rotor arrays that stay null when the drill limit is off.
		m_needBack=haveBack|haveRotatedEdge;
		if ((!m_needFace) && (!m_needBack))
			m_needFace=true;
	}
}
