// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

/**
 * Each method only passes its name and arguments to DCAgent.record.
 */
public class DCAccount {
	public static void login(String accountId) { DCAgent.record("DCAccount.login", accountId); }
	public static void logout() { DCAgent.record("DCAccount.logout"); }
	public static void setAccountType(int accountType) { DCAgent.record("DCAccount.setAccountType", accountType); }
	public static void setGender(int gender) { DCAgent.record("DCAccount.setGender", gender); }
	public static void setAge(int age) { DCAgent.record("DCAccount.setAge", age); }
	public static void setGameServer(String gameServer) { DCAgent.record("DCAccount.setGameServer", gameServer); }
	public static void setLevel(int level) { DCAgent.record("DCAccount.setLevel", level); }
}
