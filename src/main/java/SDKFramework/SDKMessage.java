package SDKFramework;

import android.util.Log;

/**
 * The message that Unity sends as JSON to Pay and UploadRole. Text comes in fixed byte buffers,
 * each with the length of its text beside it.
 */
public class SDKMessage {

	public float Money;
	public int RoleId;
	public int RoleLevel;
	public int AreaId;
	public int Diamond;
	public int VIPLevel;
	public int UploadRoleInfoType;

	public byte[] RoleName;
	public int RoleNameLength;
	public byte[] OrderId;
	public int OrderIdLength;
	public byte[] ArenName;
	public int ArenNameLength;
	public byte[] GangName;
	public int GangNameLength;
	public byte[] Reserved1;
	public int Reserved1Length;

	/**
	 * Logs the message's fields, each buffer as text up to its length.
	 */
	public static void debug(SDKMessage message) {
		Log.i("sdk", "SDKMessage Money:" + message.Money + "|RoleId:" + message.RoleId
				+ "|RoleLevel:" + message.RoleLevel + "|AreaId:" + message.AreaId
				+ "|Diamond:" + message.Diamond + "|VIPLevel:" + message.VIPLevel
				+ "|UploadRoleInfoType:" + message.UploadRoleInfoType);
		Log.i("sdk", "SDKMessage RoleName:" + text(message.RoleName, message.RoleNameLength)
				+ "|OrderId:" + text(message.OrderId, message.OrderIdLength)
				+ "|ArenName:" + text(message.ArenName, message.ArenNameLength)
				+ "|GangName:" + text(message.GangName, message.GangNameLength)
				+ "|Reserved1:" + text(message.Reserved1, message.Reserved1Length));
	}

	private static String text(byte[] buffer, int length) {
		return buffer == null ? "" : new String(buffer, 0, length);
	}
}
