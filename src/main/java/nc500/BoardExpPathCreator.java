/*
 * Builds contour paths for export from a board's outline. getEqualsEdgePath splits the outline
 * into runs of consecutive edges with equal geometry. It keeps the runs and hole contours whose
 * edge passes isGoodEdge and returns each as a ContPath. getExportPaths cuts the polyline items
 * of given paths at segments lying on flagged sides of an xLen by yLen rectangle, then rejoins the
 * pieces, starting a new path wherever ContPath.addItem returns something other than 0 or 1. Only
 * getEqualsEdgePath reads the board passed to the constructor.
 */
package nc500;

import ContBase.ContItem;
import ContBase.ContPath;
import ContBase.ContUtil;
import ContBase.Contour;
import ContBase.PolyLine;

import com.ms.wfc.io.MemoryStream;

import fo.BoardObject;
import fo.Edge;
import fo.FigBoard;
import fo.FurUtil;
import fo.SmpBoard;

import java.util.Vector;

public class BoardExpPathCreator
{
	private BoardObject m_board;

	public BoardExpPathCreator(BoardObject board)
	{
		m_board = board;
	}

	/**
	 * Pairs hole contour i with the first edge of m_board.m_holes[i] by index. Any exception, such
	 * as an index past the end of either array, ends the loop silently and keeps the contours
	 * already added.
	 */
	private void addHolesPaths(Vector v, Contour cont, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		try
		{
			ContPath[] aHoleCont = cont.getHoleContours();

			for(int i=0; i < aHoleCont.length; i++)
			{
				Edge edge = m_board.m_holes[i].m_edge[0];
				if(isGoodEdge(edge,bCheckEdgeType,bNvEdgeRotate))
					v.addElement(aHoleCont[i]);
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * With bCheckEdgeType false every edge passes; otherwise an edge passes only when its type is
	 * not 1 and its rotate flag differs from bNvEdgeRotate, so bNvEdgeRotate true accepts only
	 * edges with rotate false.
	 */
	private boolean isGoodEdge(Edge edge, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		if(bCheckEdgeType)
		{
			if(edge.type != 1 && bNvEdgeRotate == !edge.rotate)
				return true;
			else
				return false;
		}
		else
			return true;
	}

	/**
	 * Null entries are skipped; null is returned when addItem rejects an item for breaking
	 * continuity or when nothing was added.
	 */
	private ContPath createContPath(ContItem[] source)
	{
		ContPath cp = new ContPath();
		cp.setType(6);

		for(int i=0; i < source.length; i++)
		{
			if(source[i] != null)
			{
				int result = cp.addItem(source[i]);

				// Непрерывность не выдерживается?
				if(result != 0 && result != 1)
					return null;  // вернуть путь нельзя
			}
		}

		// Путь в итоге пустой? - Вернуть null
		if(cp.getItemCount() == 0) return null;  // вернуть путь нельзя

		return cp;
	}

	/**
	 * Returns the first index in startIndex..endIndex, both inclusive, whose edge differs
	 * geometrically from baseEdge, or -1.
	 */
	private int lookForward(Edge[] edges, Edge baseEdge, int startIndex, int endIndex)
	{
		for(int i=startIndex; i < (endIndex+1); i++)
		{
			Edge skipEdge = edges[i];
			if(!baseEdge.equalsByGeomData(skipEdge))
				return i;
		}
		return -1;
	}

	/**
	 * Scans downward but never examines index 0, so -1 means edges 1..startIndex all match
	 * baseEdge.
	 */
	private int lookBackward(Edge[] edges, Edge baseEdge, int startIndex)
	{
		for(int i=startIndex; i > 0; i--)
		{
			Edge skipEdge = edges[i];
			if(!baseEdge.equalsByGeomData(skipEdge))
				return i;
		}
		return -1;
	}

	/**
	 * Returns the input array itself when edge sending is off. Each flag negates its send setting;
	 * a top base corner swaps top and bottom, and a right one swaps left and right. Paths giving no
	 * pieces are skipped, so the result may be empty but not null.
	 */
	public ContPath[] getExportPaths(ContPath[] aContPath, double xLen, double yLen, int baseCorner, ParamBoard pb)
	{
		if(aContPath == null) return null;

		if(pb.getUseEdgeSend() == false) return aContPath;

		boolean bTopExport = false;
		boolean bBottomExport = false;
		boolean bLeftExport = false;
		boolean bRightExport = false;

		if(baseCorner != BaseCorner.CORNER_LEFT_TOP && baseCorner != BaseCorner.CORNER_RIGHT_TOP)
		{
			bTopExport    = !pb.getSendEdgeTop();
			bBottomExport = !pb.getSendEdgeBottom();
		}
		else
		{
			bTopExport    = !pb.getSendEdgeBottom();
			bBottomExport = !pb.getSendEdgeTop();
		}

		if(baseCorner != BaseCorner.CORNER_RIGHT_BOTTOM && baseCorner != BaseCorner.CORNER_RIGHT_TOP)
		{
			bLeftExport  = !pb.getSendEdgeLeft();
			bRightExport = !pb.getSendEdgeRight();
		}
		else
		{
			bLeftExport  = !pb.getSendEdgeRight();
			bRightExport = !pb.getSendEdgeLeft();
		}

		// Собираем список путей экспорта
		Vector v = new Vector();
		for(int i=0; i < aContPath.length; i++)
		{
			ContPath[] aExportContPath = getExportPaths(aContPath[i], xLen, yLen,
				bLeftExport,bRightExport,bTopExport,bBottomExport);

			if(aExportContPath != null)
				for(int j=0; j < aExportContPath.length; j++)
					v.addElement(aExportContPath[j]);
		}

		// Возвращаем путь экспорта
		ContPath[] retPath = new ContPath[v.size()];
		v.copyInto(retPath);
		return retPath;
	}

	/**
	 * shape[i] is taken as the points of the i-th item returned by getNext. On a break in
	 * continuity the current path is stored and a new one starts from the rejected item, so one
	 * input path can become several.
	 */
	private ContPath[] getExportPaths(ContPath contPath, double xLen, double yLen,
		boolean bLeftExport, boolean bRightExport, boolean bTopExport, boolean bBottomExport)
	{
		double[][] shape = contPath.getItemsShape();

		Vector v = new Vector();  // список контуров
		ContPath newPath = new ContPath();
		newPath.setType(6);

		contPath.flush();

		for(int i=0; i < contPath.getItemCount(); i++)
		{
			ContItem item;
			ContItem[] aItemExport;
			item = contPath.getNext();
			if(!(item instanceof PolyLine))
			{
				aItemExport = new ContItem[1];
				aItemExport[0] = item;
			}
			else
				aItemExport = getExportItems(shape[i],xLen,
					yLen,bLeftExport,bRightExport,bTopExport,bBottomExport);

			if(aItemExport != null)
			{
				// Добавляем полученный набор
				for(int j=0; j < aItemExport.length; j++)
				{
					item = aItemExport[j];
					int result = newPath.addItem(item);

					// Непрерывность не выдерживается?
					if(result != 0 && result != 1)
					{
						v.addElement(newPath);  // этот контур закончился
						newPath = new ContPath();  // новый контур для добавления
						newPath.setType(6);
						newPath.addItem(item);
					}
				}
			}
		}

		// Добавляем результаты в список контуров
		if(newPath.getItemCount() > 0)
			v.addElement(newPath);
		if(v.size() == 0) return null;

		// Возвращаем результат
		ContPath[] retPath = new ContPath[v.size()];
		v.copyInto(retPath);
		return retPath;
	}

	private void createSmpBoardPaths(Vector v, Edge[] edges, ContItem[] boardCont, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		ContItem[][] equalsItems = getEdgeEqualsItems(edges,boardCont,bCheckEdgeType,bNvEdgeRotate);
		if(equalsItems == null) return;  // нет подходящих участков

		for(int i=0; i < equalsItems.length; i++)
		{
			ContItem[] items = equalsItems[i];
			ContPath cp = createContPath(items);
			if(cp != null)
				v.addElement(cp);
		}
	}

	/**
	 * Any board type other than SmpBoard or FigBoard raises an Error.
	 */
	public ContPath[] getEqualsEdgePath(boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		Contour cont = m_board.getBoardContour();
		if(m_board instanceof SmpBoard)
			return getEqualsEdgePath((SmpBoard)m_board,cont,bCheckEdgeType,bNvEdgeRotate);
		else
		if(m_board instanceof FigBoard)
			return getEqualsEdgePath((FigBoard)m_board,cont,bCheckEdgeType,bNvEdgeRotate);
		else
			throw new Error("Unknown board type");
	}

	/**
	 * pline holds flat x,y,z triples. A segment along the y axis at x=0 or x=xLen, or along the x
	 * axis at y=0 or y=yLen, is left out when its side is flagged: the piece before it ends at its
	 * start point, and the next piece begins at its end point. Example:
	 * (0,0),(10,0),(10,5),(0,5),(0,0) with xLen 10, yLen 5 and only top flagged gives
	 * (0,0),(10,0),(10,5) and (0,5),(0,0).
	 */
	private ContItem[] getExportItems(double[] pline,
		double xLen, double yLen, boolean bLeftExport, boolean bRightExport,
		boolean bTopExport, boolean bBottomExport)
	{
		Vector v = new Vector();  // новый список контуров
		int startIndex = 0;
		int endIndex  = 3;
		boolean addCont = false;

		double[] p1 = new double[3];
		double[] p2 = new double[3];
		double[] res = new double[3];

		while(endIndex < pline.length)
		{
			FurUtil.copy_vect(p1,pline,0,endIndex-3);
			FurUtil.copy_vect(p2,pline,0,endIndex);

			ContUtil.sub(res,p2,p1);
			ContUtil.norm(res);  // получить направление

			if(Math.abs(Math.abs(res[1])-1) < 0.001)
			{
				if((bLeftExport  && Math.abs(p1[0]) < 0.001) ||
				   (bRightExport && Math.abs(p1[0]-xLen) < 0.001))
				{
					addCont = true;
				}
			}
			else
			if(Math.abs(Math.abs(res[0])-1) < 0.001)
			{
				if((bBottomExport && Math.abs(p1[1]) < 0.001) ||
				   (bTopExport    && Math.abs(p1[1]-yLen) < 0.001))
				{
					addCont = true;
				}
			}

			if(addCont)
			{
				addCont = false;

				int length = endIndex - startIndex;
				if(length == 3) startIndex = endIndex;  // начальная точка совпала с конечной
				else
				{
					// Создаем объект
					double[] makeLine = new double[endIndex-startIndex];
					FurUtil.copy_vect(makeLine,pline,0,startIndex,endIndex-startIndex);
					startIndex = endIndex;

					PolyLine pl;
					try
					{
						// If the PolyLine constructor throws, that piece is dropped and the scan
						// goes on.
						pl = new PolyLine(makeLine);     // создали
						v.addElement(pl);                // добавили
					}
					catch(Exception e)
					{
					}
				}
			}

			endIndex += 3;
		}

		// есть хвост, который надо добавить
		if(startIndex != pline.length-3)
		{
			int length = pline.length - startIndex;
			if(length > 0)
			{
				double[] makeLine = new double[length];
				FurUtil.copy_vect(makeLine,pline,0,startIndex,pline.length-startIndex);

				PolyLine pl;
				try
				{
					pl = new PolyLine(makeLine);
					v.addElement(pl);
				}
				catch(Exception e)
				{
				}
			}
		}

		// Формирование и возврат результата
		if(v.size() == 0) return null;
		ContItem[] retItem = new ContItem[v.size()];
		v.copyInto(retItem);
		return retItem;
	}

	/**
	 * items[k] is taken for edges[k]. Edges after lastIndex match edges[0], so they join the first
	 * run, which wraps past the end. Run bounds are stored as int pairs, then expanded to item
	 * arrays. Example: geometries A A B B C A give lastIndex 4 and runs 5..1 (items 5,0,1), 2..3
	 * and 4..4.
	 */
	private ContItem[][] getEdgeEqualsItems(Edge[] edges, ContItem[] items, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		Edge first = edges[0];
		int startIndex = 1;
		int lastIndex = lookBackward(edges,first,edges.length-1);

		// A one-edge outline also lands here, since lookBackward examines nothing.
		if(lastIndex == -1)  // все ребра одинаковые - возвращаем весь контур
		{
			if(isGoodEdge(edges[0], bCheckEdgeType, bNvEdgeRotate))
			{
				ContItem[][] retCha = new ContItem[1][];
				retCha[0] = items;
				return retCha;
			}
			else
				return null;
		}

		MemoryStream ms = new MemoryStream();
		boolean addBegin = true;

		while(startIndex < lastIndex+1)
		{
			int forwardIndex = lookForward(edges,first,startIndex,lastIndex);

			if(forwardIndex == -1)
			{
				if(isGoodEdge(edges[startIndex], bCheckEdgeType, bNvEdgeRotate))
				{
					ms.writeInt(startIndex);
					ms.writeInt(lastIndex);
				}
				break;
			}
			else
			{
				// The first run is checked through its last edge and begins just after lastIndex,
				// or at 0 when lastIndex is the final edge.
				if(addBegin)
				{
					addBegin = false;

					if(isGoodEdge(edges[forwardIndex-1], bCheckEdgeType, bNvEdgeRotate))
					{
						if(lastIndex == edges.length-1)
							ms.writeInt(0);
						else
							ms.writeInt(lastIndex+1);

						ms.writeInt(forwardIndex-1);
					}
				}
				else
				{
					if(isGoodEdge(edges[startIndex], bCheckEdgeType, bNvEdgeRotate))
					{
						ms.writeInt(startIndex);
						ms.writeInt(forwardIndex-1);
					}
				}

				startIndex = forwardIndex;
				first = edges[startIndex];
			}
		}

		//  не найдено ни одного участка?
		if(ms.getLength() == 0) return null;

		ms.setPosition(0);
		int[] nodes = ms.readInts((int)(ms.getLength() / 4));
		ContItem[][] retCha = new ContItem[nodes.length / 2][];
		Vector v = new Vector();

		for(int i=0; i < retCha.length; i++)
		{
			int index = i * 2;
			do
			{
				// The cursor wraps from items.length to 0, and the loop ends once it is one past
				// the run's end item.
				if(nodes[index] == items.length)
					nodes[index] -= items.length;

				v.addElement(items[nodes[index]]);
				nodes[index]++;

			} while(nodes[index]-nodes[index+1] != 1);

			retCha[i] = new ContItem[v.size()];
			v.copyInto(retCha[i]);
			v.removeAllElements();
		}
		return retCha;
	}

	private ContPath[] getEqualsEdgePath(SmpBoard smp, Contour cont, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		Vector v = new Vector();
		createSmpBoardPaths(v,smp.getEdges(),smp.getBoardContItem(false),bCheckEdgeType,bNvEdgeRotate);

		// Вручную добавить в результат вырезы
		addHolesPaths(v,cont,bCheckEdgeType,bNvEdgeRotate);

		// Возвращаем результат
		if(v.size() == 0) return null;  // нет ничего похожего
		ContPath[] retPath = new ContPath[v.size()];
		v.copyInto(retPath);
		return retPath;
	}

	private ContPath[] getEqualsEdgePath(FigBoard fig, Contour cont, boolean bCheckEdgeType, boolean bNvEdgeRotate)
	{
		Vector v = new Vector();
		ContPath mainCont = cont.getMainContour();
		// The FigBoard's single edge decides whether the whole main contour is included.
		Edge edge = fig.edge;
		if(isGoodEdge(edge,bCheckEdgeType,bNvEdgeRotate))
			v.addElement(mainCont);

		// Вручную добавить в результат вырезы
		addHolesPaths(v,cont,bCheckEdgeType,bNvEdgeRotate);

		// Возвращаем результат
		if(v.size() == 0) return null;  // нет ничего похожего
		ContPath[] retPath = new ContPath[v.size()];
		v.copyInto(retPath);
		return retPath;
	}
}
