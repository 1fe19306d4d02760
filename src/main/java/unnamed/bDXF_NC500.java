/*
 * Runs a board export command: it checks the installation's license strings, asks which boards to
 * take, builds base-board objects for that choice behind a progress window, and hands them to an
 * export form. Each stage returns early on failure, so later stages see only a passed check, a
 * nonzero type code and a non-null board array. All UI text comes from stringTable through Str.
 */
package unnamed;

import com.ms.wfc.app.Application;

import fo.Parser;
import fo.ui.ImportModeForm;
import fo.ui.SimpleForm;

import nc500.BaseBoard;
import nc500.BaseBoardCreator;
import nc500.BoardDxfNCForm;

import ppg.ui.ProgressThread;

public class bDXF_NC500 extends bCAD
{
  /**
   * The creator is built and run only after a one-second pause, whose interruption is ignored. The
   * progress window is closed before the creator's boards are returned, and those may be null.
   */
  private BaseBoard[] getBaseBoards(long cad, int type)
  {
    ProgressThread progress = new ProgressThread();
    progress.Activate(Str(29));

    try
    {
      Thread.sleep(1000);
    }
    catch (Exception e)
    {
    }

    BaseBoardCreator bbc = new BaseBoardCreator(cad, type);
    bbc.create();

    progress.Deactivate();

    return bbc.getBoards();
  }

  /**
   * Maps the confirmed dialog choice to a type code: all boards 1, visible 2, selected 4. A result
   * other than 1 from showDialog gives 0, which bcadmain treats as cancel. A confirmed dialog with
   * no known mode throws an Error.
   */
  private int getObjectType()
  {
    ImportModeForm imf = new ImportModeForm();
    imf.init(Str(13), Str(6), Str(1), Str(2), Str(3), Str(11), Str(10));

    if (imf.showDialog() == 1)
    {
      if (imf.isAllBoard())
        return 1;

      else if (imf.isVisibleBoard())
        return 2;

      else if (imf.isSelectedBoard())
        return 4;

      else
        throw new Error("Unknown object type");
    }

    return 0;
  }

  public bDXF_NC500()
  {
  }

  //返回本命令的版本号
  public long getVersion()
  {
    return 429396249L;
  }

  //本方法被bCAD运行
  public void bcadmain(long cad)
  {
    //1.检查合法性
    if (!checkLegal(cad))
      return;

    //2.取一类新图元
    int type = getObjectType();
    if (type == 0)
      return;

    //3.获取基板集合图元
    BaseBoard[] brds = getBaseBoards(cad, type);
    // A null array is reported with string 30 under the command title, string 10.
    if (brds == null)
    {
      showMessage(Str(30), Str(10));
      return;
    }

    //4.显示导出窗体
    BoardDxfNCForm mcf = new BoardDxfNCForm();
    // The boards must be set before Application.run receives the form.
    mcf.setBaseBoards(brds);
    Application.run(mcf);
  }

  /*
   * 向用户提示
   */
  private void showMessage(String message, String title)
  {
    // The form is shown only to host the error box, then closed and disposed.
    SimpleForm sf = new SimpleForm();
    sf.show();
    sf.showErrorMessage(message, title);
    sf.close();
    sf.dispose();
  }

  /**
   * Passes at once when type string 0 is null or not four characters long. Otherwise the character
   * codes of the version string are summed, so "AB" gives 65+66=131. The sum must equal the
   * constant paired with whichever Parser check accepts the type string. GetLegalString must also
   * leave "READOK" in Parser.buffer.
   */
  private boolean checkLegal(long cad)
  {
    String random = Loader.getTypeString(0);
    if (random == null)
      return true;

    if (random.length() != 4)
      return true;

    //得到文件是否合法
    boolean b1 = false;
    String passwordString = Loader.getVersionString();
    int temp = 0;

    for (int i = 0; i < passwordString.length(); i++)
    {
      temp += (int) (passwordString.charAt(i));
    }

    //普通合法性校验
    if ( (Parser.getParsePro(random) && temp == 4810)
        || (Parser.getParse(random) && temp == 4813)
        || (Parser.getParseLT(random) && temp == 4845))
    {
      b1 = true;
      //不合 则进行读版本号合法性校验
    }
    else
    {
      // Fallback: an odd value passes, so "123" gives 123 and passes, while "124" fails.
      if ( (getFirstIntValue() & 1) == 1)
        b1 = true;
    }

    Parser.GetLegalString( -1, Parser.buffer);
    if (!b1 || !Parser.buffer.toString().equals("READOK"))
    {
      SimpleForm sf = new SimpleForm();
      sf.show();
      sf.showWarningMessage(Str(31), "bCAD");
      sf.close();
      sf.dispose();
      return false;
    }

    return true;
  }

  /**
   * Reads the first three characters of type string 1 as decimal digits, so "507x" gives
   * 5*100+0*10+7=507. A null string, one shorter than three characters, or a non-digit in those
   * three gives 0.
   */
  private int getFirstIntValue()
  {
    String s = Loader.getTypeString(1);
    try
    {
      if (s == null)
        return 0;

      if (s.length() < 3)
        return 0;

      return Integer.parseInt(s.substring(0, 1)) * 100
          + Integer.parseInt(s.substring(1, 2)) * 10
          + Integer.parseInt(s.substring(2, 3)) * 1;

    }
    catch (Exception e)
    {
      //错误的字符串
      return 0;
    }
  }

  private String Str(int index)
  {
    return stringTable.getString(index);
  }
}
