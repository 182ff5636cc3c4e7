// Stand-in for the game's login server and game server, which are not part of this project and are
// not rebuilt here. A small HTTP server on 127.0.0.1 that keeps accounts, characters and their
// belongings in memory and answers each op the packets send (GET /{op}?seq=..&cId=..&tk=..) with
// the JSON fields their p_OnRecv reads; it also serves the file-server configs ({atype}.{aid}.json)
// and the live-update file list. Its server list names twelve game servers, all answered here (GET /s{id}/{op}
// but for server 1): an account has a character of its own on each, the rest of the world is shared.
// Config ids it uses: heroes 1..3, items 1..3, equipment 1..4, treasures 1..2, gifts 1..2; the heroes' and items' rules read the client's own tables (src/main/assets).
// Its clock is the machine's, but for the hour when the setting gameserver.hour names one (e.g. 13).
// The settings gameserver.maintenance and gameserver.upgraded (lists of server ids, read at each GetServers) name the
// servers in maintenance (default 11) and those of another version than the client's (default 12).
// Besides the accounts' players it holds players who are always on (npcs): Elder and Warden, leaders of the guilds
// "Old Guard" and "Open Hall" who invite each new player, and Rookie and Drifter, who apply to each new guild.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.CRC32;

public final class GameServer {
	static final int MAX_ROUND=30, AP_COST=6, EP_COST=2, SKILL=1001;
	static final int[] HEROES={1,2,3},RECRUIT_HEROES={2,3};
	static final int LEAD_F=4; // the female lead's own hero (model 10501), for Sex 2
	static final int RECRUIT_TOKEN=3006;
	static final int SERVERS=12;
	static final String MAINTENANCE="11",UPGRADED="12"; // the servers in maintenance and of another version when no setting names them
	static final String TIME="yyyy-MM-dd HH:mm:ss"; // the game's times, as now() writes them

	/** A reply with this code in "Error"; p_DealRecv hands it to the packet's p_OnError. */
	static final class Fail extends RuntimeException {
		Fail(String code){ super(code,null,false,false); }
	}
	interface Op { void run(Req r,Map<String,Object> o); }

	static final class Req {
		final Map<String,String> q=new HashMap<>();
		int server=1; // the game server asked: its url's "s{id}/" before the op, none for server 1
		String s(String k){ String v=q.get(k); return v==null?"":v; }
		int i(String k){ try{ return Integer.parseInt(s(k).trim()); }catch(NumberFormatException e){ return 0; } }
		int[] ids(String k){ return Arrays.stream(s(k).split(",")).map(String::trim).filter(x->!x.isEmpty()).mapToInt(Integer::parseInt).toArray(); }
	}
	static final class Account { int id; String name,pwd,token=""; final Map<Integer,Player> leads=new HashMap<>(); } // server id -> its character
	static final class Mail { int id,type; String title,content,effects,date; }
	static final class Player {
		int cid,aid; Account acc;
		final Map<String,Object> p=new HashMap<>();
		// hero onlyid -> heroid,lv,exp,pos,isChar,lock,talent; equipment -> equipid,pos,lv,rhp,ratk,rpd,rmd,coin,stone,fhp,fatk,fpd,fmd;
		// treasure -> tid,pos,lv,exp,refine,coin spent strengthening
		final TreeMap<Integer,int[]> heroes=new TreeMap<>(),equips=new TreeMap<>(),treasures=new TreeMap<>();
		final TreeMap<Integer,int[]> inst=new TreeMap<>(),events=new TreeMap<>(),chapterAward=new TreeMap<>();
		final TreeMap<Integer,Integer> items=new TreeMap<>(),efrags=new TreeMap<>(),hfrags=new TreeMap<>(),gifts=new TreeMap<>(),
			favExp=new TreeMap<>(),chests=new TreeMap<>(),shopBought=new TreeMap<>(),pvpBought=new TreeMap<>(),growTask=new TreeMap<>(),actGot=new TreeMap<>();
		final List<Mail> mails=new ArrayList<>();
		final List<String> msgs=new ArrayList<>(),codes=new ArrayList<>();
		final List<Object[]> pvpReports=new ArrayList<>(),raidReports=new ArrayList<>(),invites=new ArrayList<>();
		final int[] recruitTimes=new int[4]; final long[] recruitFree=new long[4];
		int[] sjGoods={1,2,3,4,5,6}; final Set<Integer> sjBought=new HashSet<>(); long sjNext;
		int wins,robs,eliteWave,bossDamage,hearten,ep2get; long bossCd; String bossResult="";
		int marqueeSeen; // how many of the server's marquee lines this player was sent
		List<int[]> eliteTeam; // the elite battle's team, its hp and anger carried from wave to wave
		final List<Object[]> guildLogs=new ArrayList<>(); final Set<Integer> epGiven=new HashSet<>(); // guild record: date,type,guild name
		int ip(String k){ Object v=p.get(k); return v instanceof Integer?(Integer)v:0; }
		String sp(String k){ Object v=p.get(k); return v==null?"":v.toString(); }
		void add(String k,int n){ p.put(k,ip(k)+n); }
	}
	static final class Guild {
		int id,exp,setting; String name,notice="",decl;
		final LinkedHashMap<Integer,int[]> members=new LinkedHashMap<>(); // cid -> post,don to spend,donToday,donTotal
		final LinkedHashMap<Integer,String> applies=new LinkedHashMap<>();
		final List<Object[]> logs=new ArrayList<>();
	}

	final Map<String,Op> ops=new HashMap<>();
	final Map<String,Account> accounts=new HashMap<>();
	final Map<Integer,Account> accountIds=new HashMap<>();
	final TreeMap<Integer,Player> players=new TreeMap<>();
	final TreeMap<Integer,Guild> guilds=new TreeMap<>();
	/** Other players who are always on the server (no account): guild leaders and guildless players. */
	final TreeMap<Integer,Player> npcs=new TreeMap<>();
	int nextGuild=1;
	final List<Object[]> sjLog=new ArrayList<>(),feedback=new ArrayList<>();
	/** Lines the marquee scrolls on every client: each player gets the ones it was not sent yet. */
	final List<String> marquees=new ArrayList<>();
	final Map<String,byte[]> files=new LinkedHashMap<>();
	final SecureRandom rnd=new SecureRandom();
	final String startTime=now();
	String base;
	int nextId=1,mailId=1,bossHp=900,bossMax=900,bossId=3; String lastAttacker="",bossDay="";

	/**
	 * Starts the server on 127.0.0.1 (port 0 takes a free one) and returns the address the game
	 * takes as m_LSUrl, e.g. "http://127.0.0.1:PORT/{api}".
	 */
	public static String start(int port) throws IOException {
		GameServer g=new GameServer();
		HttpServer http=HttpServer.create(new InetSocketAddress("127.0.0.1",port),0);
		http.createContext("/",g::handle);
		http.start();
		g.base="http://127.0.0.1:"+http.getAddress().getPort()+"/";
		g.files.put("liveupdate.txt",("live update "+g.startTime+"\n").getBytes(StandardCharsets.UTF_8));
		return g.base+"{api}";
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path=ex.getRequestURI().getPath().substring(1);
		int server=path.matches("s\\d+/.+")?Integer.parseInt(path.substring(1,path.indexOf('/'))):1;
		if(server>1) path=path.substring(path.indexOf('/')+1);
		byte[] body;
		if(path.startsWith("lu/")&&files.containsKey(path.substring(3))){
			body=files.get(path.substring(3));
			System.out.println("[server] "+path+" -> file, "+body.length+" bytes");
		}else if(path.endsWith(".json")){
			body=staticFile(path).getBytes(StandardCharsets.UTF_8);
			System.out.println("[server] "+path+" -> "+(body[0]=='@'?"file list":"config"));
		}else{
			Req r=new Req(); r.server=server;
			String raw=ex.getRequestURI().getRawQuery();
			if("POST".equals(ex.getRequestMethod())) raw=new String(ex.getRequestBody().readAllBytes(),StandardCharsets.UTF_8);
			for(String kv:(raw==null?"":raw).split("&")){
				int e=kv.indexOf('=');
				if(e>0) r.q.put(kv.substring(0,e),URLDecoder.decode(kv.substring(e+1),StandardCharsets.UTF_8));
			}
			Map<String,Object> o=new LinkedHashMap<>();
			o.put("Seq",r.i("seq"));
			o.put("Op",path);
			Op op=ops.get(path);
			try{
				if(op==null) throw new Fail("UnknownOp");
				op.run(r,o);
				Player me=players.get(r.i("cId"));
				if(me!=null&&!me.msgs.isEmpty()){ o.put("Msg",new ArrayList<Object>(me.msgs)); me.msgs.clear(); }
				if(me!=null&&me.marqueeSeen<marquees.size()){ // start delay s, plays, gap s, priority, text
					List<Object> l=new ArrayList<>();
					for(String m:marquees.subList(me.marqueeSeen,marquees.size())) l.add(L(0,2,20,1,m));
					o.put("Marquee",l); me.marqueeSeen=marquees.size();
				}
			}catch(RuntimeException f){
				if(!(f instanceof Fail)) f.printStackTrace();
				o.keySet().retainAll(List.of("Seq","Op"));
				o.put("Error",f instanceof Fail?f.getMessage():"ServerError");
			}
			body=json(o).getBytes(StandardCharsets.UTF_8);
			System.out.println("[server] "+(server>1?"s"+server+"/":"")+path+(o.containsKey("Error")?" -> Error "+o.get("Error"):" -> ok"));
		}
		ex.getResponseHeaders().set("Content-Type","application/json; charset=utf-8");
		ex.sendResponseHeaders(200,body.length);
		try(OutputStream os=ex.getResponseBody()){ os.write(body); }
	}

	// ---- JSON text (all but printable ASCII written as unicode escapes, so the reply reads the same in any charset) ----
	static String json(Object v){ StringBuilder b=new StringBuilder(); w(b,v); return b.toString(); }
	static void w(StringBuilder b,Object v){
		if(v instanceof Map){
			b.append('{'); String sep="";
			for(Map.Entry<?,?> e:((Map<?,?>)v).entrySet()){ b.append(sep); w(b,e.getKey().toString()); b.append(':'); w(b,e.getValue()); sep=","; }
			b.append('}');
		}else if(v instanceof Collection){
			b.append('['); String sep="";
			for(Object x:(Collection<?>)v){ b.append(sep); w(b,x); sep=","; }
			b.append(']');
		}else if(v instanceof int[]){
			b.append('['); String sep="";
			for(int x:(int[])v){ b.append(sep).append(x); sep=","; }
			b.append(']');
		}else if(v instanceof Object[]){
			w(b,Arrays.asList((Object[])v));
		}else if(v instanceof Number||v instanceof Boolean){
			b.append(v);
		}else{
			b.append('"');
			for(char c:String.valueOf(v).toCharArray()){
				if(c=='"'||c=='\\') b.append('\\').append(c);
				else if(c=='\n') b.append("\\n");
				else if(c=='\r') b.append("\\r");
				else if(c<0x20||c>0x7e) b.append(String.format("\\u%04x",(int)c));
				else b.append(c);
			}
			b.append('"');
		}
	}
	static List<Object> L(Object... a){ return new ArrayList<>(Arrays.asList(a)); }
	static Map<String,Object> M(Object... kv){
		Map<String,Object> m=new LinkedHashMap<>();
		for(int i=0;i<kv.length;i+=2) m.put((String)kv[i],kv[i+1]);
		return m;
	}
	static String now(){ return new SimpleDateFormat(TIME).format(clock().getTime()); }
	static Calendar clock(){
		Calendar c=Calendar.getInstance();
		if(System.getProperty("gameserver.hour")!=null) c.set(Calendar.HOUR_OF_DAY,Integer.getInteger("gameserver.hour"));
		return c;
	}
	static long sec(){ return System.currentTimeMillis()/1000; }
	/** Whether the setting's list of server ids (e.g. gameserver.maintenance=1,2), read at each call, names server id. */
	static boolean listed(String setting,String ids,int id){ return (","+System.getProperty(setting,ids).replace(" ","")+",").contains(","+id+","); }
	static List<Object> pairs(Map<Integer,Integer> m){
		List<Object> l=new ArrayList<>();
		m.forEach((k,v)->{ if(v>0) l.add(new int[]{k,v}); });
		return l;
	}

	// ---- configs the file server (Fs) hands out, and the live-update list ----
	Object config(String key){
		switch(key){
			case "Shop": return M("Shop",L(
				M("Id",1,"Name","Item 1","CateId","1","CateName","Items","Price",10,"DisPrice",8,"Limit",5,"Flag","1","Effects","Item:1:1"),
				M("Id",2,"Name","Item 2","CateId","1","CateName","Items","Price",20,"DisPrice",20,"Limit",0,"Flag","0","Effects","Item:2:1"),
				M("Id",3,"Name","Gift 1","CateId","2","CateName","Gifts","Price",30,"DisPrice",30,"Limit",0,"Flag","0","Effects","Gift:1:1"),
				M("Id",4,"Name","Gift 2","CateId","2","CateName","Gifts","Price",1000,"DisPrice",1000,"Limit",1,"Flag","2","Effects","Gift:2:1")));
			case "PvpShop": return M("PvpShop",L(M("Id",1,"Goods","Item:1:1","Price",10,"BuyNum",5),M("Id",2,"Goods","Item:2:1","Price",20,"BuyNum",3)));
			case "SoulJadeShop": return M("SoulJadeShop",M("ShowLogNum",5,"ShowGoodsNum",6,"RefreshPrice",20,"RefreshTime",7200,"Item_RefreshToken",3));
			case "RecruitHero": return M("RecruitHero",L(
				M("Id",1,"Pic","","ExpendType",4,"ExpendId",RECRUIT_TOKEN,"Price",1,"TenPrice",10,"FreeInterval",0,"BeginTime","","EndTime","","HitStar5","NULL","Heros",RECRUIT_HEROES),
				M("Id",2,"Pic","","ExpendType",2,"ExpendId",0,"Price",100,"TenPrice",900,"FreeInterval",24,"BeginTime","","EndTime","","HitStar5","NULL","Heros",RECRUIT_HEROES),
				M("Id",3,"Pic","","ExpendType",2,"ExpendId",0,"Price",280,"TenPrice",2520,"FreeInterval",24,"BeginTime","","EndTime","","HitStar5","NULL","Heros",RECRUIT_HEROES)));
			case "NoticeMsg": return M("NoticeMsg",L(M("Title","Notice","Description","Server started "+startTime+"~nWelcome")));
			default: return M("Active",M("Id",1,"Flag",1,"Pic1","","Title","Level gifts","EndTime",30*86400,"Description","Reach a level to collect its gift","AwardEndTime",0,
				"AwardStartTime",0,"RelativeStartTime",0,"AbsoluteStartTime",startTime.substring(0,10)+" 00:00:00","Items",L(
				M("Id","1-1","Arg1","1","Arg2",0,"Title","Reach level 1","Orders",1,"LoopType",0,"ShowItem","Item:1:1","ShowTitle","Silver ingot",
					"AwardTimes",1,"ActivityId",1,"RuleKey","PlayerLevel","Award","Item:1:1"),
				M("Id","1-2","Arg1","5","Arg2",0,"Title","Reach level 5","Orders",2,"LoopType",0,"ShowItem","Item:5:2","ShowTitle","Hero exp pill",
					"AwardTimes",1,"ActivityId",1,"RuleKey","PlayerLevel","Award","Item:5:2"))));
		}
	}
	String staticFile(String name){
		// The list lies beside the files it names (lu/), where the client looks for it after an update.
		if(name.equals("_filelist.json")||name.equals("lu/_filelist.json")){
			StringBuilder f=new StringBuilder();
			for(Map.Entry<String,byte[]> e:files.entrySet()){
				CRC32 c=new CRC32(); c.update(e.getValue());
				f.append(f.length()==0?"":",").append(e.getKey()).append(',').append(e.getValue().length).append(',').append(Long.toHexString(c.getValue()));
			}
			return "@flst,1,1,"+Integer.toHexString(f.toString().hashCode())+"\n0,,0\n"+base+"lu/\n"+f+"\n";
		}
		return json(config(name.substring(0,name.indexOf('.'))));
	}

	// ---- shared game rules ----
	Player me(Req r){
		Player p=players.get(r.i("cId"));
		if(p==null||!p.acc.token.equals(r.s("tk"))) throw new Fail("TokenError");
		return p;
	}
	Account acc(Req r){
		Account a=accountIds.get(r.i("aId"));
		if(a==null||!a.token.equals(r.s("tk"))) throw new Fail("TokenError");
		return a;
	}
	static void pay(Player p,String prop,int n){
		if(p.ip(prop)<n) throw new Fail("NotEnough"+prop);
		p.add(prop,-n);
	}
	static void take(Map<Integer,Integer> m,int id,int n){
		if(m.getOrDefault(id,0)<n) throw new Fail("NotEnoughItem");
		m.merge(id,-n,Integer::sum);
	}
	static <T> T own(Map<Integer,T> m,int id){
		T v=m.get(id);
		if(v==null) throw new Fail("NotFound");
		return v;
	}
	/** Applies "Type:id:num" entries to the player and returns them, with the new only-id appended where the game reads one. */
	String give(Player p,String effects){
		StringBuilder out=new StringBuilder();
		for(String e:effects.split(",")){
			String[] f=e.split(":");
			if(f.length<3) continue;
			int n=Integer.parseInt(f[2]); String got=f[0]+":"+f[1]+":"+n;
			int id=f[0].equals("Property")?0:Integer.parseInt(f[1]);
			switch(f[0]){
				case "Property": p.add(f[1],n); break;
				case "Hero": case "Equipment": case "Treasure":
					for(int k=0;k<n;k++){
						int only=nextId++;
						if(f[0].equals("Hero")) p.heroes.put(only,new int[]{id,1,0,0,0,0,0});
						else if(f[0].equals("Equipment")) p.equips.put(only,new int[]{id,0,1,0,0,0,0,0,0,0,0,0,0});
						else p.treasures.put(only,new int[]{id,0,1,0,0,0});
						got=f[0]+":"+id+":1:"+only;
						out.append(out.length()==0?"":",").append(got);
					}
					continue;
				case "Item": p.items.merge(id,n,Integer::sum); break;
				case "EquipmentFragment": p.efrags.merge(id,n,Integer::sum); break;
				case "HeroFragment": p.hfrags.merge(id,n,Integer::sum); break;
				case "Gift": p.gifts.merge(id,n,Integer::sum); break;
				default: continue;
			}
			out.append(out.length()==0?"":",").append(got);
		}
		return out.toString();
	}
	/**
	 * AP and EP come back one a period (KeyValue Player_AP_Recover, Player_EP_Recover) up to max;
	 * k+"RecoveryTime" is how far the current period has run, in seconds, as the client counts it.
	 */
	static void recover(Player p,String k,int max,int period){
		int now=(int)sec(),from=p.p.containsKey(k+"Since")?p.ip(k+"Since"):now,n=(now-from)/period;
		if(p.ip(k)+n>=max){ if(p.ip(k)<max) p.p.put(k,max); p.p.put(k+"Since",now); p.p.put(k+"RecoveryTime",0); return; }
		p.add(k,n); p.p.put(k+"Since",from+n*period); p.p.put(k+"RecoveryTime",now-from-n*period);
	}
	/** KeyValue Player_Exp: entry L (from 0) is the exp from level L to L+1, as c_sBaseCfgInfo.p_ExpToLevel; at the last level exp stays 0. */
	static void gainExp(Player p,int exp){
		int lv=p.ip("Lv");
		p.add("Exp",exp);
		while(p.ip("Lv")<kvLen("Player_Exp")&&p.ip("Exp")>=kv("Player_Exp",p.ip("Lv"))){ p.add("Exp",-kv("Player_Exp",p.ip("Lv"))); p.add("Lv",1); }
		if(p.ip("Lv")>=kvLen("Player_Exp")) p.p.put("Exp",0);
		if(p.ip("Lv")>lv) for(int[] h:p.heroes.values()) if(h[4]==1) h[1]=p.ip("Lv"); // a level-up lifts the lead's hero too, as c_sGameProperty does
	}
	// ---- rules that must agree with what the client shows come from the config tables it ships (src/main/assets) ----
	static final Map<String,Object> TABLES=new HashMap<>();
	static Object table(String name){
		synchronized(TABLES){
			return TABLES.computeIfAbsent(name,n->{
				try{ return new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets",n+".json")),StandardCharsets.UTF_8)).opt(n); }
				catch(Exception e){ throw new IllegalStateException("config table "+n,e); }
			});
		}
	}
	/** The row of a table with this Id. */
	static org.json.JSONObject row(String name,int id){
		org.json.JSONArray a=(org.json.JSONArray)table(name);
		for(int k=0;k<a.length();k++) if(a.optJSONObject(k).optInt("Id")==id) return a.optJSONObject(k);
		throw new Fail("NotFound");
	}
	/** A KeyValue.json entry: element i of a list, the value under key i of a map, or a plain number. */
	static int kv(String key,int i){
		Object v=((org.json.JSONObject)table("KeyValue")).opt(key);
		if(v instanceof org.json.JSONArray) return ((org.json.JSONArray)v).optInt(i);
		if(v instanceof org.json.JSONObject) return ((org.json.JSONObject)v).optInt(String.valueOf(i));
		return v instanceof Number?((Number)v).intValue():0;
	}
	static int kvLen(String key){ return ((org.json.JSONObject)table("KeyValue")).optJSONArray(key).length(); }
	static int place(String table,int id){ return row(table,id).optInt("Place"); }
	/** The step the lead's guide group g (from 1) has reached: its Guide property is a comma list, a group's step each. */
	static int guide(Player p,int g){ String[] s=p.sp("Guide").split(","); return s.length<g||s[g-1].isEmpty()?0:Integer.parseInt(s[g-1]); }
	/** Exp a hero needs from level lv to the next, as the strengthen form counts it (0 at the top level). */
	static int heroUpExp(int heroid,int lv){ return lv<kvLen("Hero_UpExp")?kv("Hero_UpExp",lv)*(kv("Hero_UpExp_Arg",row("Hero",heroid).optInt("Aptitude"))/1000)/10:0; }
	/** Coin for one equipment level, as the equipment tips show it. */
	static int equipUpCoin(int[] e){ return kv("Equipment_Up_Coin",e[2])*(kv("Equipment_Up_Arg",row("Equipment",e[0]).optInt("Aptitude"))/1000)/10; }
	/** Favour level and the exp into it for a total, by FavoriteHero_UpExp (level L needs its entry L, from 0). */
	static int[] favLv(int total){
		int lv=0;
		while(lv<kvLen("FavoriteHero_UpExp")&&total>=kv("FavoriteHero_UpExp",lv)){ total-=kv("FavoriteHero_UpExp",lv); lv++; }
		return new int[]{lv,total};
	}
	/** Takes "Item:id:n" and "Property:X:n" costs, all or none. */
	static void spend(Player p,String costs){
		Map<Integer,Integer> items=new TreeMap<>(); Map<String,Integer> props=new TreeMap<>();
		for(String c:costs.split(",")){
			String[] f=c.split(":");
			if(f.length<3||Integer.parseInt(f[2])<=0) continue;
			if(f[0].equals("Item")) items.merge(Integer.parseInt(f[1]),Integer.parseInt(f[2]),Integer::sum); else props.merge(f[1],Integer.parseInt(f[2]),Integer::sum);
		}
		for(Map.Entry<Integer,Integer> x:items.entrySet()) if(p.items.getOrDefault(x.getKey(),0)<x.getValue()) throw new Fail("NotEnoughItem");
		for(Map.Entry<String,Integer> x:props.entrySet()) if(p.ip(x.getKey())<x.getValue()) throw new Fail("NotEnough"+x.getKey());
		items.forEach((id,n)->take(p.items,id,n)); props.forEach((k,n)->p.add(k,-n));
	}
	/** Battle units: heroid, fight id, pos, hp, attack. */
	static List<int[]> team(Player p){
		List<int[]> t=new ArrayList<>();
		for(int[] h:p.heroes.values()) if(h[3]>=1&&h[3]<=9){
			int hp=200+40*h[1]+10*h[0],atk=40+8*h[1];
			for(int[] e:p.equips.values()) if(e[1]==h[3]){ hp+=20*e[2]+e[3]; atk+=5*e[2]+e[4]; }
			for(int[] s:p.treasures.values()) if(s[1]==h[3]){ hp+=15*s[2]; atk+=4*s[2]+10*s[4]; }
			t.add(new int[]{h[0],h[3],h[3],hp,atk});
		}
		return t;
	}
	static List<int[]> monsters(int[] heroids,int lv){
		List<int[]> t=new ArrayList<>();
		for(int k=0;k<heroids.length;k++) t.add(new int[]{heroids[k],0,k*3%9+1,100+30*lv,20+6*lv});
		return t;
	}
	static int combat(List<int[]> t){ int c=0; for(int[] u:t) c+=u[3]/10+u[4]; return c; }
	/** Skill.json: id -> damage %, targets, buff, rounds the buff lasts. Every unit attacks with skill 1; a hero with a
	 *  second skill (Hero.json SkillId2, by hero id) gains anger (KeyValue Battle_PowerRecovery) and uses it at full anger. */
	static final Map<Integer,int[]> SKILLS=Map.of(1,new int[]{100,1,0,0},2,new int[]{135,3,1,2},3,new int[]{90,1,2,1});
	static final Map<Integer,Integer> SKILL2=Map.of(1,2,2,3,3,3);
	static final int POWER=25,FULL_POWER=100;
	static String ids(Map<Integer,Integer> m){ return m.isEmpty()?"0":m.keySet().stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")); }
	/** Plays the two sides out round by round and writes the log the fight scene reads; returns {log, win, defenders left, attackers left, defenders' hp left}.
	 *  Units: heroid, fight id (0: the place), place, hp, attack[, anger]; the attackers' hp (and anger) left are written back. */
	static Object[] battle(List<int[]> atk,List<int[]> def){
		List<int[]> all=new ArrayList<>();
		Map<int[],Map<Integer,Integer>> buffs=new HashMap<>();
		StringBuilder b=new StringBuilder();
		for(int s=0;s<2;s++){
			List<int[]> side=s==0?atk:def; String sep="";
			for(int k=0;k<side.size();k++){
				int[] u=side.get(k);
				int[] c={u[0],s*10+(u[1]>0?u[1]:u[2]),u[2],u[3],u[4],s,u[3],u.length>5?u[5]:0,k};
				all.add(c); buffs.put(c,new TreeMap<>());
				b.append(sep).append(c[0]).append('_').append(c[1]).append('_').append(c[2]).append('_').append(c[3]).append('_').append(c[7]); sep=",";
			}
			b.append('\n').append(side.size()).append('\n');
		}
		b.append("0\n0\n0\n0\n0\n0\n0\n");
		all.sort(Comparator.comparingInt((int[] c)->c[2]).thenComparingInt(c->c[5]));
		int left=alive(all,1);
		for(int round=1;round<=MAX_ROUND&&left>0&&alive(all,0)>0;round++){
			for(int[] c:all){
				if(c[6]<=0) continue;
				List<int[]> foes=new ArrayList<>();
				for(int[] d:all) if(d[5]!=c[5]&&d[6]>0) foes.add(d);
				if(foes.isEmpty()) break;
				foes.sort(Comparator.comparingInt((int[] d)->Math.abs(d[2]-c[2])));
				Integer s2=SKILL2.get(c[0]); int skid=1;
				if(s2!=null&&c[7]>=FULL_POWER){ skid=s2; c[7]=0; }else if(s2!=null) c[7]=Math.min(FULL_POWER,c[7]+POWER);
				int[] sk=SKILLS.get(skid);
				List<int[]> ts=foes.subList(0,Math.min(sk[1],foes.size()));
				Map<Integer,Integer> mine=buffs.get(c);
				b.append(round).append(',').append(c[1]).append(',').append(c[7]).append('\n').append(ids(mine)).append("\n1\n").append(skid).append('\n').append(ts.size()).append('\n');
				StringBuilder after=new StringBuilder(),gone=new StringBuilder();
				for(int[] t:ts){
					int dmg=Math.min(t[6],c[4]*sk[0]/100+round*(c[1]%3));
					t[6]-=dmg;
					b.append(t[1]).append(',').append(t[6]).append(',').append(dmg).append(",0,0,0,0,0\n").append(ids(buffs.get(t))).append('\n');
					if(sk[2]>0&&t[6]>0){ buffs.get(t).put(sk[2],sk[3]); after.append(after.length()==0?"":",").append(sk[2]).append('_').append(t[1]); }
				}
				// the attacker's own buffs wear off at the end of its turn
				for(Iterator<Map.Entry<Integer,Integer>> it=mine.entrySet().iterator();it.hasNext();){
					Map.Entry<Integer,Integer> e=it.next();
					e.setValue(e.getValue()-1);
					if(e.getValue()<=0){ it.remove(); gone.append(gone.length()==0?"":",").append(c[1]).append('_').append(e.getKey()); }
				}
				b.append("0_0_0\n0_0\n").append(after.length()==0?"0_0":after).append("\n0_0_0\n").append(gone.length()==0?"0_0":gone).append("\n\n");
			}
			left=alive(all,1);
		}
		int hp=0;
		for(int[] c:all){
			if(c[5]==1){ hp+=c[6]; continue; }
			int[] u=atk.get(c[8]); u[3]=c[6];
			if(u.length>5) u[5]=c[7];
		}
		return new Object[]{b.toString(),left==0&&alive(all,0)>0,left,alive(all,0),hp};
	}
	// ---- the instances: the stand-in's copy of Instance.json, Battle.json and Monster.json ----
	/** normal level -> AP, coin, soul, battle id of difficulty 1, 2, 3 */
	static final Map<Integer,int[]> LEVELS=Map.of(101,new int[]{5,50,10,1},102,new int[]{5,50,10,1,2},103,new int[]{5,50,10,2},
		201,new int[]{5,50,10,1},202,new int[]{5,50,10,2});
	/** elite level -> coin, soul, the normal level it depends on, battle id */
	static final Map<Integer,int[]> ELITES=Map.of(11,new int[]{100,20,101,2},21,new int[]{100,20,101,2});
	/** chapter -> star awards {stars, award} */
	static final Map<Integer,String[][]> STAR_AWARDS=Map.of(1,new String[][]{{"1","Property:Coin:100"},{"2","Property:Coin:200"},{"4","Item:5:2"}},
		2,new String[][]{{"1","Property:Coin:100"},{"2","Item:5:2"}});
	/** battle -> sections -> monsters {id, place} */
	static final Map<Integer,int[][][]> BATTLES=Map.of(1,new int[][][]{{{101,1},{101,2}}},2,new int[][][]{{{101,1}},{{102,2}}},3,new int[][][]{{{102,2}}});
	/** monster -> hp, attack */
	static final Map<Integer,int[]> MONSTERS=Map.of(101,new int[]{150,10},102,new int[]{1000,50});
	static final int LEVEL_TIMES=10,EXP_RATE=10,MOPUP_CD=60,ELITE_TIMES=5,ELITE_EXP=20;
	static final String LEVEL_AWARD="Item:5:1",ELITE_AWARD="HeroFragment:1:1";
	static List<int[]> wave(int[][] monsters){
		List<int[]> t=new ArrayList<>();
		for(int[] m:monsters) t.add(new int[]{m[0],0,m[1],MONSTERS.get(m[0])[0],MONSTERS.get(m[0])[1]});
		return t;
	}
	static int[] monsterIds(int battle){ return Arrays.stream(BATTLES.get(battle)).flatMap(Arrays::stream).mapToInt(m->m[0]).distinct().toArray(); }
	/** Plays the battle's sections in turn, the team carrying its hp and anger, up to the first lost one; returns {logs, win, monster ids}. */
	static Object[] sections(List<int[]> team,int battle){
		List<int[]> t=new ArrayList<>(); for(int[] u:team) t.add(Arrays.copyOf(u,6));
		List<Object> logs=new ArrayList<>(); boolean win=true;
		for(int[][] sec:BATTLES.get(battle)){
			Object[] f=battle(t,wave(sec));
			logs.add(f[0]);
			if(!(Boolean)f[1]){ win=false; break; }
		}
		return new Object[]{logs,win,monsterIds(battle)};
	}
	/** One wave of an elite battle: wave 1 starts from the team, each later one goes on from the last (ids: the fight id in each cell). */
	void eliteWave(Player p,int id,int bo,String ids,Map<String,Object> o){
		int[] e=ELITES.get(id);
		if(e==null||bo<1||bo>BATTLES.get(e[3]).length||bo>1&&(p.eliteTeam==null||p.eliteWave!=bo-1)) throw new Fail("ParamError");
		if(bo==1){ p.eliteTeam=new ArrayList<>(); for(int[] u:team(p)) p.eliteTeam.add(Arrays.copyOf(u,6)); }
		String[] cell=ids.split(",");
		for(int k=0;k<cell.length;k++) for(int[] u:p.eliteTeam) if(cell[k].trim().equals(String.valueOf(u[1]))) u[2]=k+1;
		Object[] f=battle(p.eliteTeam,wave(BATTLES.get(e[3])[bo-1]));
		boolean win=(Boolean)f[1];
		p.eliteWave=win?bo:-1;
		System.out.println("[server] elite level "+id+" wave "+bo+" of "+BATTLES.get(e[3]).length+": "+(win?"won":"lost"));
		o.put("Log",L(f[0])); o.put("IsWin",win?1:0);
		if(bo==1){ o.put("Bo",BATTLES.get(e[3]).length); o.put("Battle",M("SceneId",1,"Monsters",monsterIds(e[3]))); }
		if(win&&bo==BATTLES.get(e[3]).length){
			p.add("EliteInstanceTimes",1); p.add("Coin",e[0]); p.add("HeroSoul",e[1]); gainExp(p,ELITE_EXP); p.wins++;
			o.put("Exp",ELITE_EXP); o.put("Effect",""); o.put("Effects",give(p,ELITE_AWARD));
		}
	}
	static int alive(List<int[]> all,int side){ int n=0; for(int[] c:all) if(c[5]==side&&c[6]>0) n++; return n; }
	static int[] copyMonsters(int copyid){ int n=1+(copyid%100+2)%3; int[] m=new int[n]; for(int k=0;k<n;k++) m[k]=HEROES[(copyid+k)%HEROES.length]; return m; }
	static int copyLv(int copyid,int d){ return (copyid/100-1)*10+copyid%100+Math.max(d,1)-1; }
	Map<String,Object> fightOut(Map<String,Object> o,Object[] f,int[] mons,String winKey,int exp,String effects,Player p){
		boolean win=(Boolean)f[1];
		o.put("Log",L(f[0])); o.put("Bo",1); o.put(winKey,win?1:0);
		o.put("Battle",M("SceneId",1,"Monsters",mons));
		if(win){ gainExp(p,exp); o.put("Exp",exp); o.put("Effect",""); o.put("Effects",give(p,effects)); p.wins++; }
		return o;
	}
	/** The player with this id, or a robot (negative id) with n heroes of level lv. */
	Player opponent(int cid,int lv,int n){
		Player o=players.get(cid);
		if(o!=null) return o;
		Player bot=new Player(); bot.cid=cid; bot.p.put("Name","Robot "+Math.abs(cid)); bot.p.put("Lv",lv); bot.p.put("Sex",1+Math.abs(cid)%2);
		for(int k=0;k<n;k++) bot.heroes.put(k,new int[]{HEROES[Math.floorMod(cid+k,3)],Math.max(1,lv),0,k*3+2,0,0,0});
		return bot;
	}
	Player rankBot(int rank){ return opponent(-rank,Math.max(1,(110-rank)/10),rank<50?3:rank<90?2:1); }
	List<Object> pvpRow(int rank){
		for(Player q:players.values()) if(q.ip("PvpRank")==rank) return L(q.cid,q.sp("Name"),q.ip("Sex"),q.ip("Lv"),combat(team(q)),rank);
		Player bot=rankBot(rank);
		return L(-rank,bot.sp("Name"),bot.ip("Sex"),bot.ip("Lv"),combat(team(bot)),rank);
	}
	void mail(Player p,int type,String title,String content,String effects){
		Mail m=new Mail(); m.id=mailId++; m.type=type; m.title=title; m.content=content; m.effects=effects; m.date=now();
		p.mails.add(m);
		p.msgs.add(type==1?"Mail:0":"NoticeMail:1");
	}
	Guild guildOf(Player p){
		Guild g=guilds.get(p.ip("GuildId"));
		if(g==null||!g.members.containsKey(p.cid)) throw new Fail("NoGuild");
		return g;
	}
	/** A player or an always-on player by character id. */
	Player pl(int cid){ Player q=players.get(cid); return q!=null?q:npcs.get(cid); }
	static int post(Guild g,Player p){ return g.members.get(p.cid)[0]; }
	void gLog(Guild g,int type,String name,String a,String b){ g.logs.add(0,new Object[]{now(),type,name,a,b}); }
	/** The player's own guild record (GuildPlayerLog types: 1 applied, 2 joined, 3 refused, 4 kicked out, 5 left, 6 disbanded). */
	static void pLog(Player p,int type,Guild g){ p.guildLogs.add(0,new Object[]{now(),type,g.name}); if(type>2) p.msgs.add("GuildPlayerLog:1"); }
	void join(Guild g,Player p,int post){
		g.members.put(p.cid,new int[]{post,0,0,0});
		g.applies.remove(p.cid);
		p.p.put("GuildId",g.id);
		gLog(g,1,p.sp("Name"),"","");
		pLog(p,2,g);
		for(int c:g.members.keySet()) if(c!=p.cid) pl(c).msgs.add("GuildJoin:"+String.join(",",memberRow(g,p,pl(c)).stream().map(String::valueOf).toArray(String[]::new)));
		// an always-on leader welcomes a newcomer with a present of EP
		for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]==1&&npcs.containsKey(m.getKey())&&npcs.get(m.getKey()).epGiven.add(p.cid)){ p.ep2get+=GUILD_EP; p.msgs.add("GuildEp:1"); }
	}
	static final int GUILD_EP=1,GUILD_EP_TIMES=5;
	static void presentEp(Player from,Player to){
		if(from.ip("PresentEpTimes")>=GUILD_EP_TIMES) throw new Fail("NoTimes");
		if(!from.epGiven.add(to.cid)) throw new Fail("AlreadyPresent");
		from.add("PresentEpTimes",1); to.ep2get+=GUILD_EP; to.msgs.add("GuildEp:1");
	}
	List<Object> memberRow(Guild g,Player q,Player viewer){
		int[] m=g.members.get(q.cid);
		return L(q.sp("Name"),q.ip("Lv"),m[0],combat(team(q)),m[3],m[2],since(q.sp("LastLoginTime")),viewer.epGiven.contains(q.cid)?1:0,q.cid,q.cid);
	}
	List<Object> guildRow(Guild g,Player asker){
		return L(g.id,rank(g),g.name,guildCombat(g),guildLv(g),g.members.size(),maxMembers(g),g.applies.containsKey(asker.cid)?1:0,g.decl);
	}
	int guildCombat(Guild g){ int c=0; for(int cid:g.members.keySet()) c+=combat(team(pl(cid))); return c; }
	List<Guild> ranked(){ List<Guild> l=new ArrayList<>(guilds.values()); l.sort(Comparator.comparingInt((Guild x)->-guildCombat(x)).thenComparingInt(x->x.id)); return l; }
	int rank(Guild g){ return ranked().indexOf(g)+1; }
	// Guild.json: GuildExps (level n+1 takes GuildExps[n] more exp), PlayerNums by level, PlayerDonates {Id,Coin,Gold,AwardExp}
	static final int[] GUILD_EXPS={300,600},GUILD_MEMBERS={10,15,20};
	static final int[][] DONATES={{1,1000,0,10},{2,0,10,50},{3,0,50,200}};
	static int guildLv(Guild g){ int e=g.exp,lv=1; for(int t:GUILD_EXPS){ if(e<t) break; e-=t; lv++; } return lv; }
	static int maxMembers(Guild g){ return GUILD_MEMBERS[guildLv(g)-1]; }
	Player npc(String name,int lv){ Player b=opponent(9001+npcs.size(),lv,2); b.p.put("Name",name); b.p.put("LastLoginTime",startTime); npcs.put(b.cid,b); return b; }
	/** Seconds from a time now() wrote until now (-1, "long ago" to the game, for none). */
	static int since(String time){
		try{ return (int)((clock().getTimeInMillis()-new SimpleDateFormat(TIME).parse(time).getTime())/1000); }
		catch(java.text.ParseException e){ return -1; }
	}
	Guild newGuild(Player leader,String name,String decl,int setting){
		Guild g=new Guild(); g.id=nextGuild++; g.name=name; g.decl=decl; g.setting=setting; guilds.put(g.id,g);
		join(g,leader,1);
		return g;
	}
	// GrowTask.json: SeriesId, Index, what counts (Lv, wins of level 101, Gold), DependActionArg1, Award
	static final Object[][] GROW={{1,1,"Lv",2,"Property:Coin:100"},{1,2,"Lv",3,"Property:Coin:200,Item:5:1"},{2,1,"Inst",1,"Item:1:1"},{3,1,"Gold",600,"Property:Coin:500"}};
	static Object[] growTask(int series,int task){ for(Object[] t:GROW) if((Integer)t[0]==series&&(Integer)t[1]==task) return t; return null; }
	int[] growTarget(Player p,int series,int task){
		Object[] t=growTask(series,task);
		String k=(String)t[2];
		int have=k.equals("Inst")?p.inst.getOrDefault(101,new int[2])[1]:p.ip(k);
		return new int[]{have,(Integer)t[3]};
	}

	// ---- rob (raiders): Raiders.json Expend_EP 2 (EP_COST), WarFree_Item 6, WarFree_Price 20, WarFree_Time 3600,
	// PlayerNum 3, LogNum 10; TreasureBlend.json: chips 7,8,9 make treasure 1, chip 7 is the base chip (TreasureFragmentIds)
	static final int[] CHIPS={7,8,9};
	static final int BASE_CHIP=7,WARFREE_ITEM=6,WARFREE_PRICE=20,WARFREE_TIME=3600,RAID_PLAYERS=3,RAID_LOGS=10;
	/** Whether q has chip to lose: a single base chip is never robbed. */
	static boolean robbable(Player q,int chip){ return q.items.getOrDefault(chip,0)>(chip==BASE_CHIP?1:0); }
	/** A rob target: id, name, level, fight value, robot flag, hero shown (the lead, hero 1), profession (of the first hero). */
	static List<Object> raidRow(Player q,int robot){
		List<int[]> t=team(q);
		return L(q.cid,q.sp("Name"),q.ip("Lv"),combat(t),robot,HEROES[0],t.isEmpty()?1:t.get(0)[0]);
	}
	/** Tells victim that robber took chip: id, chip, log id, time, robber's id, name, level, fight value, hero, log. */
	void report(Player victim,Player robber,int chip,Object log){
		victim.raidReports.add(0,new Object[]{nextId++,chip,nextId++,(int)sec(),robber.cid,robber.sp("Name"),robber.ip("Lv"),combat(team(robber)),HEROES[0],log});
		while(victim.raidReports.size()>RAID_LOGS) victim.raidReports.remove(RAID_LOGS);
		if(victim.acc!=null) victim.msgs.add("Raiders:"+chip);
	}
	/** p fights to take back the chip of report x from its robber; the report is used up. Returns the battle. */
	Object[] recapture(Player p,Object[] x){
		Player opp=players.get((Integer)x[4]); int chip=(Integer)x[1];
		Object[] f=battle(team(p),team(opp));
		p.raidReports.remove(x);
		if((Boolean)f[1]){
			boolean took=robbable(opp,chip);
			if(took){ take(opp.items,chip,1); if(opp.acc!=null) report(opp,p,chip,f[0]); }
			// the game counts a won recapture as the chip regained
			if(took||p.acc!=null) give(p,"Item:"+chip+":1");
		}
		return f;
	}
	/** The rivals the server keeps (players without an account) take back at once what p plundered from them. */
	void strikeBack(Player p){
		for(Player v:players.values()) if(v.acc==null)
			for(Object[] x:new ArrayList<>(v.raidReports)) if((Integer)x[4]==p.cid){
				boolean won=(Boolean)recapture(v,x)[1];
				System.out.println("[server] "+v.sp("Name")+" strikes back for chip "+x[1]+": "+(won?"won":"lost"));
			}
	}
	Map<String,Object> raidOut(Map<String,Object> o,Object[] f,Player p){
		boolean win=(Boolean)f[1];
		if(win){ gainExp(p,10); p.add("Coin",200); }
		o.put("Log",f[0]); o.put("Win",win?1:0); o.put("Exp",win?10:0); o.put("Coin",win?200:0); o.put("Secne",1);
		o.put("Award",L("Item:1:1","Item:2:1","Gift:1:1")); o.put("Effects",give(p,"Item:1:1"));
		return o;
	}

	GameServer(){
		// ---- login server ----
		ops.put("Register",(r,o)->{
			String n=r.s("name");
			if(n.isEmpty()||r.s("pwd").isEmpty()) throw new Fail("ParamError");
			if(accounts.containsKey(n)) throw new Fail("NameExist");
			Account a=new Account(); a.id=nextId++; a.name=n; a.pwd=r.s("pwd");
			accounts.put(n,a); accountIds.put(a.id,a);
			o.put("Id",a.id);
		});
		ops.put("Login",(r,o)->{
			Account a=accounts.get(r.s("name"));
			if(a==null) throw new Fail("AccountNotExist");
			if(!a.pwd.equals(r.s("pwd"))) throw new Fail("PasswordError");
			a.token=Long.toHexString(rnd.nextLong()&Long.MAX_VALUE);
			o.put("Id",a.id); o.put("Token",a.token);
		});
		ops.put("QuickApple/Login",(r,o)->{
			if(r.s("uid").isEmpty()||r.s("tk").isEmpty()) throw new Fail("TokenError");
			Account a=accounts.computeIfAbsent(r.s("channel")+"@"+r.s("uid"),k->{ Account n=new Account(); n.id=nextId++; n.name=k; n.pwd=""; accountIds.put(n.id,n); return n; });
			a.token=Long.toHexString(rnd.nextLong()&Long.MAX_VALUE);
			o.put("AccountId",a.id); o.put("Token",a.token);
		});
		// id, name, recommended, game url, state (0 maintenance, 1 new), full, version (the client's is 1): server 1 at this
		// address, the others at "s{id}/" under it, all kept here; server 1 alone recommended, the client's first choice;
		// in maintenance the servers gameserver.maintenance lists (11), of version 2 those gameserver.upgraded lists (12)
		ops.put("GetServers",(r,o)->{
			List<Object> l=new ArrayList<>();
			for(int k=1;k<=SERVERS;k++) l.add(L(String.valueOf(k),k==1?"Local":"Local "+k,k==1?1:0,base+(k==1?"":"s"+k+"/")+"{api}",listed("gameserver.maintenance",MAINTENANCE,k)?0:1,players.size()>=1000?1:0,listed("gameserver.upgraded",UPGRADED,k)?2:1));
			o.put("Servers",l);
		});
		// ---- game server: session ----
		ops.put("Server/Info",(r,o)->{ me(r); o.put("Time",now()); o.put("StartTime",startTime); o.put("Fs",base); });
		ops.put("Heartbeat",(r,o)->me(r));
		ops.put("Server/GetVer",(r,o)->{ me(r); o.put("Ver",Integer.toHexString(json(config(r.s("key"))).hashCode())); });
		ops.put("Service/Feedback",(r,o)->feedback.add(new Object[]{me(r).cid,r.i("t"),r.s("m")}));
		ops.put("Player/Login",(r,o)->{
			Account a=acc(r); Player p=a.leads.get(r.server);
			if(listed("gameserver.maintenance",MAINTENANCE,r.server)) throw new Fail("Maintain");
			if(p!=null){ p.add("LoginTimes",1); p.p.put("LastLoginTime",now()); }
			o.put("cId",p==null?0:p.cid);
		});
		ops.put("Player/Create",(r,o)->{
			Account a=acc(r);
			String n=r.s("name").trim();
			if(a.leads.containsKey(r.server)) throw new Fail("PlayerExist");
			if(n.isEmpty()) throw new Fail("NameError");
			for(Map<Integer,Player> m:List.of(players,npcs)) for(Player q:m.values()) if(q.sp("Name").equals(n)) throw new Fail("NameExist");
			Player p=new Player(); p.cid=nextId++; p.aid=a.id; p.acc=a; a.leads.put(r.server,p);
			String[] init="Lv,1,EP,30,AP,60,EPMax,30,Coin,10000,Gold,500,HeroMax,30,LoginTimes,1,LvUpAward,1".split(",");
			for(int k=0;k<init.length;k+=2) p.p.put(init[k],Integer.parseInt(init[k+1]));
			// A test may shape the new character: -Dgameserver.player="Lv=10;Guide=99,99" (properties),
			// -Dgameserver.items="HeroFragment:3:10" (belongings) and -Dgameserver.instances="101:3" (levels won, with their stars), on top of the defaults.
			for(String kv:System.getProperty("gameserver.player","").split(";")){
				int e=kv.indexOf('=');
				if(e>0) p.p.put(kv.substring(0,e),kv.substring(e+1).matches("-?\\d+")?(Object)Integer.valueOf(kv.substring(e+1)):kv.substring(e+1));
			}
			p.p.put("Name",n); p.p.put("Sex",r.i("sex")); p.p.put("FaceId",r.i("sex")); p.p.put("LastLoginTime",now());
			p.p.put("PvpRank",100+players.size());
			p.heroes.put(nextId++,new int[]{r.i("sex")==2?LEAD_F:r.i("hId")>0?r.i("hId"):HEROES[0],1,0,1,1,0,0});
			give(p,"Equipment:1:1,Treasure:1:1,Item:1:5,Item:3:1,Item:7:1,Gift:1:2,HeroFragment:2:3,EquipmentFragment:2:2,"+System.getProperty("gameserver.items",""));
			for(String w:System.getProperty("gameserver.instances","").split(",")) if(w.contains(":")) p.inst.put(Integer.parseInt(w.split(":")[0]),new int[]{Integer.parseInt(w.split(":")[1]),1});
			for(int s=1;s<=3;s++) p.growTask.put(s,1);
			players.put(p.cid,p);
			p.marqueeSeen=marquees.size(); marquees.add("Welcome "+n+", our newest hero!");
			mail(p,1,"Welcome","Welcome, "+n+"!","Property:Gold:100,Item:2:2");
			mail(p,2,"Notice","The server started at "+startTime,"");
			mail(p,1,"A companion","An archer wants to join you.||Claim this mail to take her in.","Hero:2:1");
			for(Guild g:guilds.values()) for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]==1&&npcs.containsKey(m.getKey())){ p.invites.add(0,new Object[]{g.name,now(),nextId++,g.id}); p.msgs.add("GuildInvite:1"); }
			o.put("cId",p.cid);
		});
		ops.put("Player/Property",(r,o)->{
			Player p=me(r);
			recover(p,"AP",100,360); recover(p,"EP",p.ip("EPMax"),720);
			p.p.put("Combat",combat(team(p)));
			List<Object> v=new ArrayList<>();
			for(String k:r.s("p").split(",")) v.add(p.p.containsKey(k)?p.p.get(k):List.of("Name","Guide","GetApHourByDay","LastLoginTime","GetDaysAward","GetLevelAward").contains(k)?"":0);
			o.put("Properties",v);
		});
		ops.put("Player/Guide",(r,o)->{
			Player p=me(r);
			List<String> g=new ArrayList<>(Arrays.asList(p.sp("Guide").isEmpty()?new String[0]:p.sp("Guide").split(",")));
			while(g.size()<r.i("a")) g.add("0");
			if(r.i("a")>0&&Integer.parseInt(g.get(r.i("a")-1))<r.i("s")) g.set(r.i("a")-1,String.valueOf(r.i("s")));
			p.p.put("Guide",String.join(",",g));
			System.out.println("[server] guide group "+r.i("a")+" at step "+r.i("s")+": Guide="+p.p.get("Guide"));
		});
		// LvUpAward is the last level whose award was taken; LvUpAward.json gives Coin 100*L at level L.
		ops.put("Player/LvUpAward",(r,o)->{ Player p=me(r); if(p.ip("LvUpAward")+1>p.ip("Lv")) throw new Fail("NoAward"); p.add("LvUpAward",1); p.add("Coin",100*p.ip("LvUpAward")); });
		ops.put("Player/RechargeState",(r,o)->{ me(r); o.put("State",L()); });
		// ---- heroes ----
		ops.put("Hero/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).heroes.forEach((k,h)->l.add(new int[]{k,h[0],h[1],h[2],h[3],h[4],h[5],h[6],0}));
			o.put("Heros",l);
		});
		ops.put("Hero/SetBattleArray",(r,o)->{
			Player p=me(r); int[] h=r.ids("h"),e=r.ids("e");
			for(int id:h) if(id!=0) own(p.heroes,id);
			for(int[] x:p.heroes.values()) if(x[3]<10) x[3]=0;
			for(int k=0;k<h.length;k++) if(h[k]!=0) p.heroes.get(h[k])[3]=k+1;
			for(int[] x:p.equips.values()) for(int k=0;k<e.length;k++) if(x[1]!=0&&e[k]==x[1]){ x[1]=k+1; break; }
			for(int[] x:p.treasures.values()) for(int k=0;k<e.length;k++) if(x[1]!=0&&e[k]==x[1]){ x[1]=k+1; break; }
			for(int[] x:p.equips.values()) if(x[1]>0&&(x[1]>h.length||h[x[1]-1]==0)) x[1]=0;
			for(int[] x:p.treasures.values()) if(x[1]>0&&(x[1]>h.length||h[x[1]-1]==0)) x[1]=0;
		});
		ops.put("Hero/SetFriendArray",(r,o)->{
			Player p=me(r); int[] h=r.ids("h");
			for(int id:h) if(id!=0&&own(p.heroes,id)[3]>=1&&own(p.heroes,id)[3]<=9) throw new Fail("HeroInUse");
			for(int[] x:p.heroes.values()) if(x[3]>9&&x[3]<=16) x[3]=0;
			for(int k=0;k<h.length;k++) if(h[k]!=0) p.heroes.get(h[k])[3]=k+11;
		});
		// Sell pays each hero's SalePrice (Hero.json); melt pays soul, coin, soul jade and talent stones by level and
		// aptitude (KeyValue Hero_Melt_*), as the smelting form's heroes.
		Op sell=(r,o)->{
			Player p=me(r); int[] ids=r.ids("id"); StringBuilder got=new StringBuilder();
			if(ids.length==0) throw new Fail("ParamError");
			for(int id:ids){ int[] h=own(p.heroes,id); if(h[4]==1||h[3]!=0) throw new Fail("HeroInUse"); }
			for(int id:ids){
				int[] h=p.heroes.remove(id); int apt=row("Hero",h[0]).optInt("Aptitude");
				if("Hero/Sell".equals(o.get("Op"))) got.append(",Property:Coin:").append(row("Hero",h[0]).optInt("SalePrice"));
				else got.append(",Property:HeroSoul:").append(kv("Hero_Melt_Soul",h[1]-1)*kv("Hero_Melt_Soul_Arg",apt)/1000)
					.append(",Property:Coin:").append(kv("Hero_Melt_Coin",h[1]-1)*kv("Hero_Melt_Coin_Arg",apt)/1000)
					.append(",Property:SoulJade:").append(kv("Hero_Melt_SoulJade",apt))
					.append(",Item:").append(kv("Item_TalentStone",0)).append(':').append(kv("Hero_Melt_TalentStone",apt));
			}
			o.put("Effects",give(p,got.substring(1)));
		};
		ops.put("Hero/Sell",sell);
		ops.put("Hero/Melt",sell);
		ops.put("Hero/Rebirth",(r,o)->{
			// back to level 1 for 10 gold (the client takes the 10 itself); the exp it took comes back as hero soul
			Player p=me(r); int[] h=own(p.heroes,r.i("hId"));
			if(h[4]==1||h[3]!=0) throw new Fail("HeroInUse");
			pay(p,"Gold",10);
			int soul=h[2]; for(int l=1;l<h[1];l++) soul+=heroUpExp(h[0],l);
			h[1]=1; h[2]=0;
			o.put("Effects",soul>0?give(p,"Property:HeroSoul:"+soul):"");
		});
		ops.put("Hero/UpBySoul",(r,o)->{
			// one level for the soul the hero still lacks and Hero_LvCoin_Arg coin per soul, as the soul page shows
			Player p=me(r); int[] h=own(p.heroes,r.i("hId")); int soul=heroUpExp(h[0],h[1])-h[2];
			if(soul<=0) throw new Fail("LvMax");
			if(h[1]>=p.ip("Lv")) throw new Fail("LvLimit");
			if(p.ip("HeroSoul")<soul) throw new Fail("NotEnoughHeroSoul");
			pay(p,"Coin",kv("Hero_LvCoin_Arg",h[1])*soul); p.add("HeroSoul",-soul); h[1]++; h[2]=0;
		});
		ops.put("Hero/AutoUpBySoul",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("hId")); int lv=h[1];
			for(int soul=heroUpExp(h[0],h[1])-h[2];soul>0&&h[1]<p.ip("Lv")&&p.ip("HeroSoul")>=soul&&p.ip("Coin")>=kv("Hero_LvCoin_Arg",h[1])*soul;soul=heroUpExp(h[0],h[1])){
				p.add("HeroSoul",-soul); p.add("Coin",-kv("Hero_LvCoin_Arg",h[1])*soul); h[1]++; h[2]=0;
			}
			if(h[1]==lv) throw new Fail(h[1]>=p.ip("Lv")?"LvLimit":p.ip("HeroSoul")<heroUpExp(h[0],h[1])-h[2]?"NotEnoughHeroSoul":"NotEnoughCoin");
			o.put("Coin",p.ip("Coin")); o.put("Soul",p.ip("HeroSoul")); o.put("Lv",h[1]);
		});
		ops.put("Hero/UpByItem",(r,o)->{
			// exp from HeroExp items ("idxn") and eaten heroes, levels and coin as c_gHeroStrengthenForm.p_UpProperty
			Player p=me(r); int[] h=own(p.heroes,r.i("id")),eaten=r.ids("hIds"); int exp=0;
			Map<Integer,Integer> use=new TreeMap<>();
			for(String s:r.s("iIds").split(",")){
				if(s.isEmpty()) continue;
				String[] f=s.split("x"),e=row("Item",Integer.parseInt(f[0])).optString("Effect").split(":");
				if(e.length<3||!"HeroExp".equals(e[1])) throw new Fail("ParamError");
				use.merge(Integer.parseInt(f[0]),f.length>1?Integer.parseInt(f[1]):1,Integer::sum);
				exp+=(f.length>1?Integer.parseInt(f[1]):1)*Integer.parseInt(e[2]);
			}
			for(Map.Entry<Integer,Integer> u:use.entrySet()) if(p.items.getOrDefault(u.getKey(),0)<u.getValue()) throw new Fail("NotEnoughItem");
			for(int id:eaten){
				int[] f=own(p.heroes,id);
				if(f[4]==1||f[3]!=0||id==r.i("id")) throw new Fail("HeroInUse");
				exp+=kv("Hero_DevourExp",f[1]-1)*(kv("Hero_DevourExp_Arg",row("Hero",f[0]).optInt("Aptitude"))/1000)/10;
			}
			if(exp<=0) throw new Fail("ParamError");
			int lv=h[1],add=0,rest=exp,need=heroUpExp(h[0],lv)-h[2],coin=0;
			while(need>0&&rest>=need){ coin+=need*kv("Hero_LvCoin_Arg",lv+add); rest-=need; add++; need=heroUpExp(h[0],lv+add); }
			coin+=rest*kv("Hero_LvCoin_Arg",lv+add);
			if(lv+add>p.ip("Lv")) throw new Fail("LvLimit");
			pay(p,"Coin",coin);
			use.forEach((id,n)->take(p.items,id,n));
			for(int id:eaten) p.heroes.remove(id);
			h[1]=lv+add; h[2]=add==0?h[2]+rest:rest;
		});
		ops.put("Hero/UnlockTalent",(r,o)->{
			// the next Unchain entry of Hero.json: its level, NeedStone talent stones and its NeedExpend, where
			// "Hero:id:n" eats n idle heroes of that id (their only-ids go back in HeroIds)
			Player p=me(r); int[] h=own(p.heroes,r.i("hId"));
			org.json.JSONArray u=row("Hero",h[0]).optJSONArray("Unchain");
			org.json.JSONObject c=u==null?null:u.optJSONObject(h[6]);
			if(c==null) throw new Fail("TalentMax");
			if(h[1]<c.optInt("NeedLv")) throw new Fail("LvLimit");
			String cost=",Item:"+kv("Item_TalentStone",0)+":"+c.optInt("NeedStone"); List<Object> eaten=L();
			for(String e:c.optString("NeedExpend").split(",")){
				String[] f=e.split(":");
				if(!f[0].equals("Hero")){ cost+=","+e; continue; }
				for(Map.Entry<Integer,int[]> x:p.heroes.entrySet()) if(eaten.size()<Integer.parseInt(f[2])&&x.getKey()!=r.i("hId")&&x.getValue()[0]==Integer.parseInt(f[1])&&x.getValue()[3]==0&&x.getValue()[4]==0) eaten.add(x.getKey());
				if(eaten.size()<Integer.parseInt(f[2])) throw new Fail("NotEnoughHero");
			}
			spend(p,cost);
			for(Object id:eaten) p.heroes.remove(id);
			h[6]++;
			o.put("HeroIds",eaten);
		});
		ops.put("HeroFavorite/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).favExp.forEach((k,v)->{ int[] f=favLv(v); l.add(new int[]{k,f[0],f[1]}); });
			o.put("Favorites",l);
		});
		ops.put("Gift/GetAll",(r,o)->o.put("Gifts",pairs(me(r).gifts)));
		ops.put("Gift/Donate",(r,o)->{
			// the gift's Exp (Gift.json) to a hero the player owns; levels by FavoriteHero_UpExp
			Player p=me(r); int hid=r.i("hId"),exp=row("Gift",r.i("gid")).optInt("Exp");
			if(p.heroes.values().stream().noneMatch(h->h[0]==hid)) throw new Fail("NotFound");
			take(p.gifts,r.i("gid"),1);
			int[] f=favLv(p.favExp.merge(hid,exp,Integer::sum));
			o.put("FavLv",f[0]); o.put("FavExp",f[1]);
		});
		ops.put("HeroFragment/GetAll",(r,o)->o.put("Fragments",pairs(me(r).hfrags)));
		ops.put("HeroFragment/Use",(r,o)->{
			Player p=me(r); org.json.JSONObject f=row("HeroFragment",r.i("iId"));
			if(p.heroes.size()>=p.ip("HeroMax")) throw new Fail("BagFull");
			take(p.hfrags,r.i("iId"),f.optInt("NeedNum"));
			o.put("Id",Integer.parseInt(give(p,"Hero:"+f.optInt("BuildHeroId")+":1").split(":")[3]));
		});
		ops.put("RecruitHero/State",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			for(int id=1;id<=3;id++) l.add(new int[]{id,p.recruitTimes[id],id==1?-1:(int)Math.max(0,p.recruitFree[id]-sec())});
			o.put("State",l);
		});
		ops.put("RecruitHero/Get",(r,o)->{
			Player p=me(r); int id=r.i("id"),n=r.i("b")==1?10:1;
			if(id<1||id>3) throw new Fail("ParamError");
			if(p.heroes.size()+n>p.ip("HeroMax")) throw new Fail("BagFull");
			Map<?,?> c=(Map<?,?>)((List<?>)((Map<?,?>)config("RecruitHero")).get("RecruitHero")).get(id-1);
			int price=(Integer)c.get(n==1?"Price":"TenPrice");
			if(id==1) take(p.items,RECRUIT_TOKEN,price);
			else if(n==1&&p.recruitFree[id]<=sec()) p.recruitFree[id]=sec()+3600L*(Integer)c.get("FreeInterval");
			else pay(p,"Gold",price);
			List<Object> l=new ArrayList<>();
			for(int k=0;k<n;k++){
				int hero=RECRUIT_HEROES[(p.recruitTimes[id]++ +id)%RECRUIT_HEROES.length], only=nextId++;
				// while the guide's group 3 is open (group 2 at its end 5, group 3 below its end 4) a hero above 3 stars:
				// the guide's step 3-4 follows that hero's artwork only, and step 4-5 puts him in the lineup
				if(guide(p,2)>=5&&guide(p,3)<4) for(int h:RECRUIT_HEROES) if(row("Hero",h).optInt("Star")/10>3) hero=h;
				p.heroes.put(only,new int[]{hero,1,0,0,0,0,0});
				l.add(new int[]{only,hero});
			}
			o.put("Heros",l);
		});
		// ---- equipment and treasures ----
		ops.put("Equipment/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).equips.forEach((k,e)->l.add(new int[]{k,e[0],e[1],e[2],e[3],e[4],e[5],e[6],e[7],e[8],e[9],e[10],e[11],e[12]}));
			o.put("Items",l);
		});
		ops.put("Equipment/Equip",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id"));
			for(int[] x:p.equips.values()) if(x[1]==r.i("p")&&place("Equipment",x[0])==place("Equipment",e[0])) x[1]=0;
			e[1]=r.i("p");
		});
		ops.put("Equipment/BatchEquip",(r,o)->{
			Player p=me(r);
			for(int id:r.ids("id")){ int[] e=own(p.equips,id); for(int[] x:p.equips.values()) if(x[1]==r.i("p")&&place("Equipment",x[0])==place("Equipment",e[0])) x[1]=0; e[1]=r.i("p"); }
		});
		ops.put("Equipment/Switch",(r,o)->{
			Player p=me(r); int pl=Math.abs(r.i("p")),a=r.i("s1"),b=r.i("s2");
			for(int[] x:p.equips.values()) if(pl<=4&&place("Equipment",x[0])==pl&&(x[1]==a||x[1]==b)) x[1]=x[1]==a?b:a;
			for(int[] x:p.treasures.values()) if(pl>4&&place("Treasure",x[0])==pl&&(x[1]==a||x[1]==b)) x[1]=x[1]==a?b:a;
		});
		ops.put("Equipment/Up",(r,o)->{
			// one level for the fee the tips show: Equipment_Up_Coin by level times Equipment_Up_Arg by aptitude
			Player p=me(r); int[] e=own(p.equips,r.i("id"));
			if(e[2]>=2*p.ip("Lv")) throw new Fail("LvLimit");
			int cost=equipUpCoin(e); pay(p,"Coin",cost); e[2]++; e[7]+=cost;
			o.put("Lv",1); o.put("Coin",cost);
		});
		ops.put("Equipment/AutoUp",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id")); int lv=e[2],cost=0;
			while(e[2]<2*p.ip("Lv")&&p.ip("Coin")>=equipUpCoin(e)){ int c=equipUpCoin(e); p.add("Coin",-c); cost+=c; e[2]++; }
			if(e[2]==lv) throw new Fail(e[2]>=2*p.ip("Lv")?"LvLimit":"NotEnoughCoin");
			e[7]+=cost; o.put("Lv",e[2]-lv); o.put("Coin",cost);
		});
		ops.put("Equipment/Refine",(r,o)->{
			// EquipmentRefine row t: its refine stones (item 3007 to the client), with its coin for t 2 and its gold
			// for t 3, as the refine panel charges; each bonus moves within Equipment.json's Refine*Rnd range, kept
			// between 0 and its cap
			Player p=me(r); int t=r.i("t"); int[] e=own(p.equips,r.i("id")); org.json.JSONObject c=row("EquipmentRefine",t),q=row("Equipment",e[0]);
			spend(p,"Property:Coin:"+(t==2?c.optInt("Coin"):0)+",Property:Gold:"+(t==3?c.optInt("Gold"):0)+",Item:3007:"+c.optInt("RefineStone"));
			e[8]+=c.optInt("RefineStone");
			String[] st={"Hp","Atk","Pdef","Mdef"};
			for(int k=0;k<4;k++){
				int lo=q.optInt("Refine"+st[k]+"RndMin"),hi=q.optInt("Refine"+st[k]+"RndMax"),max=q.optInt("Refine"+st[k]+"Max")+q.optInt("Refine"+st[k]+"LvArg")*(e[2]/20);
				e[9+k]=Math.max(-e[3+k],Math.min(max-e[3+k],lo+rnd.nextInt(hi-lo+1)));
			}
			o.put("Hp",e[9]); o.put("Atk",e[10]); o.put("Pdef",e[11]); o.put("Mdef",e[12]);
		});
		ops.put("Equipment/SaveRefine",(r,o)->{
			int[] e=own(me(r).equips,r.i("id"));
			for(int k=0;k<4;k++){ e[3+k]+=e[9+k]; e[9+k]=0; }
		});
		ops.put("Equipment/Melt",(r,o)->{
			// the SalePrice and the strengthen coin back, and Equipment_Melt_RefineStone stones by aptitude
			Player p=me(r); StringBuilder got=new StringBuilder();
			for(int id:r.ids("id")) if(own(p.equips,id)[1]!=0) throw new Fail("EquipInUse");
			for(int id:r.ids("id")){
				int[] e=p.equips.remove(id); org.json.JSONObject q=row("Equipment",e[0]); int stones=0;
				org.json.JSONArray m=((org.json.JSONObject)table("KeyValue")).optJSONArray("Equipment_Melt_RefineStone");
				for(int k=0;m!=null&&k<m.length();k++) if(m.optJSONArray(k).optInt(0)==q.optInt("Aptitude")) stones=m.optJSONArray(k).optInt(1);
				got.append(",Property:Coin:").append(q.optInt("SalePrice")+e[7]).append(",Item:").append(kv("Item_RefineStone",0)).append(':').append(stones);
			}
			if(got.length()==0) throw new Fail("ParamError");
			o.put("Effects",give(p,got.substring(1)));
		});
		ops.put("Equipment/Rebirth",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("eId"));
			pay(p,"Gold",10);
			String back="Property:Coin:"+e[7];
			Arrays.fill(e,3,13,0); e[2]=1;
			o.put("Effects",give(p,back));
		});
		ops.put("EquipmentFragment/GetAll",(r,o)->o.put("Fragments",pairs(me(r).efrags)));
		ops.put("EquipmentFragment/Use",(r,o)->{
			Player p=me(r); org.json.JSONObject f=row("EquipmentFragment",r.i("iId"));
			take(p.efrags,r.i("iId"),f.optInt("NeedNum"));
			o.put("Id",Integer.parseInt(give(p,"Equipment:"+f.optInt("BuildItemId")+":1").split(":")[3]));
		});
		ops.put("Treasure/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).treasures.forEach((k,t)->l.add(new int[]{k,t[0],t[1],t[2],t[3],0,0,t[4]}));
			o.put("Items",l);
		});
		ops.put("Treasure/Equip",(r,o)->{
			Player p=me(r); int[] t=own(p.treasures,r.i("id"));
			for(int[] x:p.treasures.values()) if(x[1]==r.i("p")&&place("Treasure",x[0])==place("Treasure",t[0])) x[1]=0;
			t[1]=r.i("p");
		});
		ops.put("Treasure/Up",(r,o)->{
			// exp from eaten treasures (same Place, IsMaterial, unworn); levels and coin as c_gEquipeTipsForm.p_RefreshTupData
			Player p=me(r); int[] t=own(p.treasures,r.i("id")); org.json.JSONObject q=row("Treasure",t[0]); int exp=0;
			for(int id:r.ids("tId")){
				int[] f=own(p.treasures,id); org.json.JSONObject fq=row("Treasure",f[0]);
				if(id==r.i("id")||f[1]!=0||!fq.optBoolean("IsMaterial")||fq.optInt("Place")!=q.optInt("Place")) throw new Fail("TreasureInUse");
				exp+=kv("Treasure_DevourExp",f[2]-1)*(kv("Treasure_UpDevourExpArg",fq.optInt("Aptitude"))/1000)/10;
			}
			if(r.i("exp")>0){ take(p.items,3997,r.i("exp")); exp+=r.i("exp"); }
			if(exp<=0) throw new Fail("ParamError");
			int coe=kv("Treasure_UpExpArg",q.optInt("Aptitude"))/1000,lv=t[2],add=0,rest=exp,coin=0,need=kv("Treasure_UpExp",lv)*coe/10-t[3];
			while(need>0&&rest>=need){ coin+=need*kv("Treasure_LvCoin_Arg",lv+add-1); rest-=need; add++; need=kv("Treasure_UpExp",lv+add)*coe/10; }
			coin+=rest*kv("Treasure_LvCoin_Arg",lv+add-1);
			if(lv+add>q.optInt("MaxLv")) throw new Fail("LvLimit");
			pay(p,"Coin",coin); if(t.length>5) t[5]+=coin;
			for(int id:r.ids("tId")) p.treasures.remove(id);
			t[2]=lv+add; t[3]=add==0?t[3]+rest:rest;
		});
		ops.put("Treasure/Refine",(r,o)->{
			// TreasureRefine row of this treasure: TreasureNum spare ones of its TreasureId, RefineStones (item 3008 to
			// the client) and Treasure_ExpendRefineCoin; one refine level per PropertyValue entry
			Player p=me(r); int[] t=own(p.treasures,r.i("id")); org.json.JSONObject c=null;
			org.json.JSONArray rows=(org.json.JSONArray)table("TreasureRefine");
			for(int k=0;k<rows.length();k++) if(rows.optJSONObject(k).optInt("TreasureId")==t[0]) c=rows.optJSONObject(k);
			if(c==null) throw new Fail("NotFound");
			if(t[4]>=c.optJSONArray("PropertyValue").length()) throw new Fail("RefineMax");
			List<Integer> used=new ArrayList<>();
			for(Map.Entry<Integer,int[]> x:p.treasures.entrySet()) if(used.size()<c.optInt("TreasureNum")&&x.getKey()!=r.i("id")&&x.getValue()[0]==c.optInt("TreasureId")&&x.getValue()[1]==0) used.add(x.getKey());
			if(used.size()<c.optInt("TreasureNum")) throw new Fail("NotEnoughTreasure");
			spend(p,"Property:Coin:"+kv("Treasure_ExpendRefineCoin",0)+",Item:3008:"+c.optInt("RefineStones"));
			for(int id:used) p.treasures.remove(id);
			t[4]++;
			o.put("Id",used.toString().replace(" ",""));
		});
		ops.put("Treasure/Melt",(r,o)->{
			// soul jade and treasure cream by aptitude (KeyValue Treasure_Melt_*)
			Player p=me(r); StringBuilder got=new StringBuilder();
			for(int id:r.ids("id")) if(own(p.treasures,id)[1]!=0||!row("Treasure",p.treasures.get(id)[0]).optBoolean("IsMelt")) throw new Fail("TreasureInUse");
			for(int id:r.ids("id")){
				int apt=row("Treasure",p.treasures.remove(id)[0]).optInt("Aptitude");
				got.append(",Property:SoulJade:").append(kv("Treasure_Melt_SoulJade",apt)).append(",Item:").append(kv("Item_TreasureCream",0)).append(':').append(kv("Treasure_Melt_TreasureCream",apt));
			}
			if(got.length()==0) throw new Fail("ParamError");
			o.put("Effects",give(p,got.substring(1)));
		});
		ops.put("Treasure/Rebirth",(r,o)->{
			// back to level 1 for 10 gold (the client takes the 10 itself); the strengthen coin comes back
			Player p=me(r); int[] t=own(p.treasures,r.i("tId"));
			if(t[1]!=0||!row("Treasure",t[0]).optBoolean("IsRebirth")) throw new Fail("TreasureInUse");
			pay(p,"Gold",10);
			int coin=t.length>5?t[5]:0;
			t[2]=1; t[3]=0; t[4]=0;
			o.put("Effects",coin>0?give(p,"Property:Coin:"+coin):"");
		});
		ops.put("Treasure/Blend",(r,o)->{
			Player p=me(r);
			if(r.i("tId")!=1) throw new Fail("ParamError");
			for(int c:CHIPS) if(p.items.getOrDefault(c,0)<1) throw new Fail("NotEnoughItem");
			// one of each chip is used, but for a single base chip, which stays (Raiders.json TreasureFragmentIds)
			for(int c:CHIPS) if(c!=BASE_CHIP||p.items.get(c)>1) take(p.items,c,1);
			o.put("Id",Integer.parseInt(give(p,"Treasure:1:1").split(":")[3]));
			System.out.println("[server] chips 7,8,9 blended into treasure 1");
		});
		// ---- items, bag, shops ----
		ops.put("Item/GetAll",(r,o)->o.put("Items",pairs(me(r).items)));
		ops.put("Item/Use",(r,o)->{
			// the item's Effect (Item.json) n times; only items marked CanUse
			Player p=me(r); int n=Math.max(1,r.i("n")); org.json.JSONObject q=row("Item",r.i("iId"));
			if(!q.optBoolean("CanUse")) throw new Fail("CanNotUse");
			take(p.items,r.i("iId"),n);
			for(String e:q.optString("Effect").split(",")){ String[] f=e.split(":"); if(f.length==3) give(p,f[0]+":"+f[1]+":"+n*Integer.parseInt(f[2])); }
		});
		ops.put("Bag/Sell",(r,o)->{
			// items by SalePrice (Item.json), equipment by SalePrice plus the coin spent strengthening it
			Player p=me(r); int coin=0; Map<Integer,Integer> use=new TreeMap<>();
			for(int id:r.ids("eId")) if(own(p.equips,id)[1]!=0) throw new Fail("EquipInUse");
			for(String s:r.s("iId").split(",")) if(s.contains("x")){ String[] f=s.split("x"); use.merge(Integer.parseInt(f[0]),Integer.parseInt(f[1]),Integer::sum); }
			for(Map.Entry<Integer,Integer> u:use.entrySet()){ if(p.items.getOrDefault(u.getKey(),0)<u.getValue()) throw new Fail("NotEnoughItem"); coin+=row("Item",u.getKey()).optInt("SalePrice")*u.getValue(); }
			use.forEach((id,n)->take(p.items,id,n));
			for(int id:r.ids("eId")){ int[] e=p.equips.remove(id); coin+=row("Equipment",e[0]).optInt("SalePrice")+e[7]; }
			p.add("Coin",coin); o.put("Coin",coin);
		});
		ops.put("Bag/BuySlot",(r,o)->{
			Player p=me(r); int n=p.ip("BuyHeroBagTimes");
			pay(p,"Gold",kv("HeroBag_Buy_Price",Math.min(n,kvLen("HeroBag_Buy_Price")-1))); p.add("BuyHeroBagTimes",1); p.add("HeroMax",kv("HeroBag_Buy_Slots",0));
		});
		ops.put("Shop/GetShopStates",(r,o)->o.put("States",pairs(me(r).shopBought)));
		ops.put("Shop/Buy",(r,o)->{
			Player p=me(r); int n=Math.max(1,r.i("pNum"));
			for(Object x:(List<?>)((Map<?,?>)config("Shop")).get("Shop")){
				Map<?,?> it=(Map<?,?>)x;
				if((Integer)it.get("Id")!=r.i("pId")) continue;
				int lim=(Integer)it.get("Limit"),price=(Integer)((Integer)it.get("DisPrice")>0?it.get("DisPrice"):it.get("Price"));
				if(lim>0&&p.shopBought.getOrDefault(r.i("pId"),0)+n>lim) throw new Fail("LimitOver");
				pay(p,"Gold",price*n);
				for(int k=0;k<n;k++) give(p,(String)it.get("Effects"));
				if(lim>0) p.shopBought.merge(r.i("pId"),n,Integer::sum);
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("SoulJadeShop/GetAll",(r,o)->{
			Player p=me(r);
			if(p.sjNext<=sec()){ p.sjNext=sec()+7200; p.sjBought.clear(); }
			sjOut(p,o);
		});
		ops.put("SoulJadeShop/Refresh",(r,o)->{
			Player p=me(r);
			if(p.items.getOrDefault(3,0)>0) take(p.items,3,1); else pay(p,"Gold",20);
			for(int k=0;k<p.sjGoods.length;k++) p.sjGoods[k]=p.sjGoods[k]%9+1;
			p.sjBought.clear(); p.sjNext=sec()+7200;
			sjOut(p,o);
		});
		ops.put("SoulJadeShop/Exchange",(r,o)->{
			Player p=me(r); int id=r.i("sId");
			if(Arrays.stream(p.sjGoods).noneMatch(g->g==id)) throw new Fail("NotFound");
			if(!p.sjBought.add(id)) throw new Fail("AlreadyBuy");
			pay(p,"SoulJade",sjPrice(id)/2);
			o.put("SoulJade",p.ip("SoulJade")); o.put("Effects",give(p,sjGoods(id)));
			sjLog.add(0,new Object[]{p.sp("Name"),sjGoods(id)});
		});
		ops.put("SoulJadeShop/ExchangeLog",(r,o)->{ me(r); o.put("Log",new ArrayList<Object>(sjLog.subList(0,Math.min(5,sjLog.size())))); });
		// ---- instances and events ----
		ops.put("Instance/State",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			p.inst.forEach((k,v)->l.add(new int[]{k,v[0],v[1]}));
			o.put("State",l); o.put("Cd",(int)Math.max(0,p.ip("MopupAt")-sec()));
		});
		ops.put("Instance/NormalBattle",(r,o)->{
			Player p=me(r); int id=r.i("lv"),d=Math.max(1,r.i("d"));
			int[] lv=LEVELS.get(id),s=p.inst.get(id);
			if(lv==null||d>lv.length-3) throw new Fail("ParamError");
			if(id%100>1&&!p.inst.containsKey(id-1)||d>1&&(s==null||s[0]<d-1)) throw new Fail("InstanceLocked");
			if(s!=null&&s[1]>=LEVEL_TIMES) throw new Fail("NoTimes");
			if(p.ip("AP")<lv[0]) throw new Fail("NotEnoughAP");
			Object[] f=sections(team(p),lv[2+d]);
			boolean win=(Boolean)f[1];
			o.put("Log",f[0]); o.put("Bo",((List<?>)f[0]).size()); o.put("Win",win?1:0);
			o.put("Battle",M("SceneId",1,"Monsters",f[2]));
			System.out.println("[server] level "+id+" difficulty "+d+" (battle "+lv[2+d]+"): "+(win?"won":"lost")+" in "+((List<?>)f[0]).size()+" section(s)");
			if(win){
				p.add("AP",-lv[0]); p.add("Coin",lv[1]); p.add("HeroSoul",lv[2]); gainExp(p,lv[0]*EXP_RATE); p.wins++;
				// the guide's fight of group 5 (group 4 at its end 6, group 5 below 5) also drops a hero of 3 stars or fewer:
				// the one its steps 5-10 to 5-12 feed to the new hero (select_item_form offers heroes off the lineup below 4 stars)
				String award=LEVEL_AWARD;
				if(guide(p,4)>=6&&guide(p,5)<5) for(int h:RECRUIT_HEROES) if(row("Hero",h).optInt("Star")/10<4) award+=",Hero:"+h+":1";
				o.put("Exp",lv[0]*EXP_RATE); o.put("Effect",""); o.put("Effects",give(p,award));
				s=p.inst.computeIfAbsent(id,k->new int[2]); s[0]=Math.max(s[0],d); s[1]++;
			}
		});
		ops.put("Instance/MopUp",(r,o)->{
			Player p=me(r); int id=r.i("lv"),d=Math.max(1,r.i("d")),t=Math.max(1,r.i("t"));
			int[] lv=LEVELS.get(id),s=p.inst.get(id);
			if(lv==null||d>lv.length-3) throw new Fail("ParamError");
			if(s==null||s[0]<d) throw new Fail("InstanceLocked");
			if(s[1]+t>LEVEL_TIMES) throw new Fail("NoTimes");
			if(p.ip("MopupAt")>sec()) throw new Fail("InCd");
			pay(p,"AP",lv[0]*t);
			s[1]+=t; gainExp(p,lv[0]*EXP_RATE*t); p.add("Coin",lv[1]*t); p.add("HeroSoul",lv[2]*t); p.p.put("MopupAt",(int)sec()+MOPUP_CD);
			o.put("Exp",lv[0]*EXP_RATE*t); o.put("Effects",give(p,LEVEL_AWARD.replaceAll(":1$",":"+t)));
			System.out.println("[server] level "+id+" mopped up "+t+" time(s): "+s[1]+" of "+LEVEL_TIMES+" fights used; level "+p.ip("Lv")+", exp "+p.ip("Exp"));
		});
		ops.put("Instance/EliteBattle",(r,o)->{
			Player p=me(r); int[] e=ELITES.get(r.i("lv"));
			if(e==null) throw new Fail("ParamError");
			if(p.ip("EliteInstanceTimes")>=ELITE_TIMES) throw new Fail("NoTimes");
			int[] s=p.inst.get(e[2]);
			if(s==null||s[0]==0) throw new Fail("InstanceLocked");
			eliteWave(p,r.i("lv"),1,"",o);
		});
		ops.put("Instance/EliteBattleBo",(r,o)->eliteWave(me(r),r.i("lv"),r.i("bo"),r.s("ids"),o));
		ops.put("Instance/GetAwardState",(r,o)->o.put("State",me(r).chapterAward.getOrDefault(r.i("iId"),new int[3])));
		ops.put("Instance/GetAward",(r,o)->{
			Player p=me(r); int c=r.i("iId"),i=r.i("i"),stars=0;
			String[][] aw=STAR_AWARDS.get(c);
			if(aw==null||i<1||i>aw.length) throw new Fail("ParamError");
			for(Map.Entry<Integer,int[]> e:p.inst.entrySet()) if(e.getKey()/100==c) stars+=e.getValue()[0];
			int[] a=p.chapterAward.computeIfAbsent(c,k->new int[3]);
			if(a[i-1]!=0) throw new Fail("AlreadyGet");
			if(stars<Integer.parseInt(aw[i-1][0])) throw new Fail("NotEnoughStar");
			a[i-1]=1; give(p,aw[i-1][1]);
		});
		ops.put("Instance/EventState",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).events.forEach((k,v)->l.add(new int[]{k,v[0],v[1]}));
			o.put("State",l);
		});
		ops.put("Instance/EventBattle",(r,o)->{
			Player p=me(r); int id=r.i("lv"),lv=Math.max(1,r.i("d"))*5;
			int[] s=p.events.computeIfAbsent(id,k->new int[2]);
			if(s[1]>=3) throw new Fail("NoTimes");
			int[] mons=copyMonsters(id);
			Object[] f=battle(team(p),monsters(mons,lv));
			fightOut(o,f,mons,"Win",5*lv,"",p);
			if((Boolean)f[1]){ s[0]=1; s[1]++; p.add("Coin",100*lv); o.put("Coin",100*lv); }
		});
		ops.put("Star/Open",(r,o)->{
			Player p=me(r); int stars=0,lv=p.ip("StarLv")+1;
			for(int[] v:p.inst.values()) stars+=v[0];
			if(lv>5) throw new Fail("StarMax");
			if(stars<lv*(lv+1)/2) throw new Fail("NotEnoughStar");   // Star.json: star n costs n stars
			p.add("StarLv",1);
		});
		// ---- tasks ----
		ops.put("Task/GrowTaskState",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			p.growTask.forEach((s,t)->{
				if(growTask(s,t)==null){ l.add(new int[]{s,t-1,0,2}); return; }   // every task of the series claimed
				int[] g=growTarget(p,s,t); l.add(new int[]{s,t,g[0],g[0]>=g[1]?1:0});
			});
			o.put("States",l);
		});
		ops.put("Task/GetGrowTaskAward",(r,o)->{
			Player p=me(r); int s=r.i("sId");
			Integer t=p.growTask.get(s);
			if(t==null||t!=r.i("idx")||growTask(s,t)==null) throw new Fail("ParamError");
			int[] g=growTarget(p,s,t);
			if(g[0]<g[1]) throw new Fail("NotFinish");
			p.growTask.put(s,t+1);
			give(p,(String)growTask(s,t)[4]);   // the game adds the table's award itself
		});
		ops.put("Task/LivenessTaskState",(r,o)->{
			Player p=me(r); int[] d=liveness(p);
			o.put("States",L(new int[]{1,d[0]},new int[]{2,d[1]},new int[]{3,d[2]}));
		});
		ops.put("Task/GetLivenessAward",(r,o)->{
			Player p=me(r); int i=r.i("idx"),bit=1<<i;
			if(i<1||i>LIVE_AWARDS.length) throw new Fail("ParamError");
			if((p.ip("LivenessAwardState")&bit)!=0) throw new Fail("AlreadyGet");
			liveness(p);
			if(p.ip("Liveness")<10*i) throw new Fail("NotEnoughLiveness");
			p.add("LivenessAwardState",bit);
			give(p,LIVE_AWARDS[i-1]);   // the game adds the table's award itself
		});
		// ---- mail ----
		ops.put("Mail/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			for(Mail m:me(r).mails) if(m.type==r.i("t")&&m.id>r.i("lId")) l.add(L(m.id,m.title,m.date,7*86400,0));
			o.put("Mails",l);
		});
		ops.put("Mail/Read",(r,o)->{
			for(Mail m:me(r).mails) if(m.id==r.i("id")){ o.put("Mail",L(m.id,m.title,m.content,m.effects,m.date,7*86400)); return; }
			throw new Fail("NotFound");
		});
		ops.put("Mail/GetAward",(r,o)->{
			Player p=me(r);
			for(Mail m:p.mails) if(m.id==r.i("Id")){ p.mails.remove(m); o.put("Effects",give(p,m.effects)); return; }
			throw new Fail("NotFound");
		});
		Op allAward=(r,o)->{
			Player p=me(r); List<Object> ids=new ArrayList<>(); StringBuilder got=new StringBuilder();
			boolean noHero="Mail/GetAllAwardExceptHero".equals(o.get("Op"));
			for(Mail m:new ArrayList<>(p.mails)) if(m.type==1&&!m.effects.isEmpty()&&!(noHero&&m.effects.contains("Hero:"))){
				p.mails.remove(m); ids.add(m.id);
				got.append(got.length()==0?"":",").append(give(p,m.effects));
			}
			if(ids.isEmpty()) throw new Fail("NoAward");
			o.put("Ids",ids); o.put("Effects",got.toString());
		};
		ops.put("Mail/GetAllAward",allAward);
		ops.put("Mail/GetAllAwardExceptHero",allAward);
		// ---- facilities ----
		ops.put("Facility/ApRecovery",(r,o)->{
			Player p=me(r); int h=clock().get(Calendar.HOUR_OF_DAY);
			if(!((h>=12&&h<=14)||(h>=18&&h<=20))) throw new Fail("NotInTime");
			String key=now().substring(0,10)+(h<15?"a":"b");
			if(key.equals(p.sp("ApGot"))) throw new Fail("AlreadyGet");
			p.p.put("ApGot",key); p.p.put("GetApHourByDay",String.valueOf(h)); p.add("AP",50);
		});
		// KeyValue.json: ExpendGoldBuyAp/Ep [20,40], GoldBuyApNum 50, GoldBuyEpNum 10, ExpendGoldBuyCoins [10,20]; the coin is
		// GoldBuyCoinLvCoins by level (the buy-tips form keys it from 1 and falls back to its key Count-1)
		ops.put("Facility/BuyAP",(r,o)->{ Player p=me(r); pay(p,"Gold",20*(p.ip("BuyApTimes")+1)); p.add("BuyApTimes",1); p.add("AP",50); });
		ops.put("Facility/BuyEP",(r,o)->{ Player p=me(r); pay(p,"Gold",20*(p.ip("BuyEpTimes")+1)); p.add("BuyEpTimes",1); p.add("EP",10); });
		ops.put("Facility/BuyCoin",(r,o)->{ Player p=me(r); pay(p,"Gold",10*(p.ip("BuyCoinTimes")+1)); p.add("BuyCoinTimes",1);
			int coin=kv("GoldBuyCoinLvCoins",p.ip("Lv")-1); if(coin<=0) coin=kv("GoldBuyCoinLvCoins",kvLen("GoldBuyCoinLvCoins")-2);
			p.add("Coin",coin); System.out.println("[server] "+coin+" coin bought at level "+p.ip("Lv")+": coin "+p.ip("Coin"));
		});
		ops.put("Facility/ChestState",(r,o)->o.put("BuyNums",pairs(me(r).chests)));
		ops.put("Facility/BuyChest",(r,o)->{
			Player p=me(r); int id=r.i("iId"),n=Math.max(1,r.i("iNum"));
			if(id<10||id>15) throw new Fail("ParamError");   // Chest.json: boxes 10..12, keys 13..15, five a day
			if(p.chests.getOrDefault(id,0)+n>5) throw new Fail("LimitOver");
			pay(p,"Gold",new int[]{10,20,30,5,10,15}[id-10]*n); p.items.merge(id,n,Integer::sum); p.chests.merge(id,n,Integer::sum);
		});
		ops.put("Facility/OpenChest",(r,o)->{
			Player p=me(r); int c=r.i("Id");
			if(c<1||c>3) throw new Fail("ParamError");   // chest c opens with box 9+c and key 12+c
			take(p.items,9+c,1); take(p.items,12+c,1);
			o.put("Effects",give(p,"Property:Coin:"+1000*c+",Item:5:"+c));
		});
		// ---- activities ----
		ops.put("Active/GetAll",(r,o)->{ me(r); o.put("Actives",L(1)); });
		ops.put("Active/State",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();   // reached rows of Active.1.json: [row, date, reached, taken]
			for(int k=1;k<=2;k++) if(p.ip("Lv")>=(k==1?1:5)) l.add(L("1-"+k,now().substring(0,10),1,p.actGot.getOrDefault(k,0)));
			o.put("Actives",l);
		});
		ops.put("Active/Award",(r,o)->{
			Player p=me(r); int k=r.s("acid").equals("1-1")?1:r.s("acid").equals("1-2")?2:0;
			if(k==0) throw new Fail("NotFound");
			if(p.ip("Lv")<(k==1?1:5)) throw new Fail("NotReach");
			if(p.actGot.getOrDefault(k,0)>=1) throw new Fail("AlreadyGet");
			p.actGot.put(k,1); o.put("Effects",give(p,k==1?"Item:1:1":"Item:5:2"));
		});
		ops.put("Active/ActiveDayAward",(r,o)->{
			Player p=me(r); String d=String.valueOf(r.i("D"));
			if(p.ip("LoginTimes")<r.i("D")) throw new Fail("NotReach");
			if(r.i("D")<1||r.i("D")>2) throw new Fail("NotFound");   // SpecificActivitie.json's days and levels
			if(Arrays.asList(p.sp("GetDaysAward").split(",")).contains(d)) throw new Fail("AlreadyGet");
			p.p.put("GetDaysAward",p.sp("GetDaysAward")+","+d); o.put("Effects",give(p,r.i("D")==1?"Item:5:1":"Item:1:1"));
		});
		ops.put("Active/ActiveLevelAward",(r,o)->{
			Player p=me(r); String d=String.valueOf(r.i("Lv"));
			if(p.ip("Lv")<r.i("Lv")) throw new Fail("NotReach");
			if(r.i("Lv")!=5&&r.i("Lv")!=10) throw new Fail("NotFound");
			if(Arrays.asList(p.sp("GetLevelAward").split(",")).contains(d)) throw new Fail("AlreadyGet");
			p.p.put("GetLevelAward",p.sp("GetLevelAward")+","+d); o.put("Effects",give(p,r.i("Lv")==5?"Item:5:2":"Item:1:2"));
		});
		ops.put("Active/Claim",(r,o)->{
			Player p=me(r); String c=r.s("code").trim().toUpperCase();
			if(!c.equals("WELCOME")) throw new Fail("CodeError");
			if(p.codes.contains(c)) throw new Fail("CodeUsed");
			p.codes.add(c); o.put("Effects",give(p,"Property:Gold:50,Item:3004:1"));
		});
		ops.put("Active/GetMonthCardAward",(r,o)->{
			// MonthCardExpireTime: seconds the card has left; LastGetMonthCardTime: the second of the day of
			// today's claim, 86400 while today's award waits (the game counts both on from when it read them)
			Player p=me(r); Calendar c=clock();
			if(p.ip("MonthCardExpireTime")<=0) throw new Fail("NoMonthCard");
			if(p.ip("LastGetMonthCardTime")<86400) throw new Fail("AlreadyGet");
			p.p.put("LastGetMonthCardTime",c.get(Calendar.HOUR_OF_DAY)*3600+c.get(Calendar.MINUTE)*60+c.get(Calendar.SECOND));
			p.add("Gold",100);   // KeyValue.json MonthCardDayAward
		});
		// ---- arena ----
		ops.put("Pvp/Refresh",(r,o)->{
			Player p=me(r); int rank=p.ip("PvpRank"); List<Object> l=new ArrayList<>();
			for(int k=Math.max(1,rank-5);k<rank;k++) l.add(pvpRow(k));
			o.put("Players",l);
		});
		ops.put("Pvp/HeroRank",(r,o)->{ me(r); List<Object> l=new ArrayList<>(); for(int k=1;k<=10;k++) l.add(pvpRow(k)); o.put("Ranks",l); });
		ops.put("Pvp/Report",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).pvpReports) l.add(L(x[0],x[1],x[2],x[3],x[4])); o.put("Report",l); });
		ops.put("Pvp/Fighting",(r,o)->{
			Player p=me(r); int rank=r.i("Rank"),my=p.ip("PvpRank");
			if(rank<1||rank>=my) throw new Fail("RankChanged");
			List<Object> row=pvpRow(rank);
			pay(p,"EP",EP_COST);
			Player opp=players.containsKey((Integer)row.get(0))?players.get((Integer)row.get(0)):rankBot(rank);
			Object[] f=battle(team(p),team(opp));
			boolean win=(Boolean)f[1]; int prestige=win?20:5;
			p.add("Prestige",prestige);
			if(win){ p.p.put("PvpRank",rank); opp.p.put("PvpRank",my); p.add("PvpStreak",1); gainExp(p,10); if(opp.acc!=null) opp.msgs.add("Pvp:"+my); }
			else p.p.put("PvpStreak",0);
			int rid=nextId++;
			p.pvpReports.add(0,new Object[]{rid,opp.sp("Name"),p.ip("PvpRank"),win?1:0,1,f[0]});
			if(opp.acc!=null) opp.pvpReports.add(0,new Object[]{rid,p.sp("Name"),opp.ip("PvpRank"),win?0:1,2,f[0]});
			o.put("Log",f[0]); o.put("IsWin",win?1:0); o.put("Exp",win?10:0); o.put("Prestige",prestige); o.put("Rank",p.ip("PvpRank"));
			o.put("PvpStreak",p.ip("PvpStreak")); o.put("Secne",1);
			System.out.println("[server] challenge of rank "+rank+" ("+opp.sp("Name")+"): "+(win?"won":"lost")+"; rank "+p.ip("PvpRank")+", prestige "+p.ip("Prestige")+", EP "+p.ip("EP"));
			o.put("Award",L("Item:1:1","Item:2:1","Gift:1:1")); o.put("Effects",give(p,"Item:"+(1+rid%3)+":1"));
		});
		ops.put("Pvp/GetBattleLog",(r,o)->{
			for(Object[] x:me(r).pvpReports) if((Integer)x[0]==r.i("rId")){ o.put("Log",x[5]); o.put("Secne",1); return; }
			throw new Fail("NotFound");
		});
		ops.put("Pvp/PvpShopLog",(r,o)->o.put("PvpShops",pairs(me(r).pvpBought)));
		ops.put("Pvp/PvpShop",(r,o)->{
			Player p=me(r); int n=Math.max(1,r.i("Num"));
			for(Object x:(List<?>)((Map<?,?>)config("PvpShop")).get("PvpShop")){
				Map<?,?> it=(Map<?,?>)x;
				if((Integer)it.get("Id")!=r.i("gId")) continue;
				if(p.pvpBought.getOrDefault(r.i("gId"),0)+n>(Integer)it.get("BuyNum")) throw new Fail("LimitOver");
				pay(p,"Prestige",(Integer)it.get("Price")*n);
				p.pvpBought.merge(r.i("gId"),n,Integer::sum);
				StringBuilder got=new StringBuilder();
				for(int k=0;k<n;k++) got.append(k==0?"":",").append(give(p,(String)it.get("Goods")));
				o.put("Effects",got.toString());
				System.out.println("[server] PVP shop: "+n+" x "+it.get("Goods")+" for "+(Integer)it.get("Price")*n+" prestige; "+p.pvpBought.get(r.i("gId"))+" of "+it.get("BuyNum")+" bought");
				return;
			}
			throw new Fail("NotFound");
		});
		// ---- rob (raiders) ----
		// Two rivals the server keeps, with no account: each holds a chip to rob, and takes it back (a recapture
		// of its own, which makes the robber's report) at the robber's next Raiders/Refresh or Raiders/Report.
		for(int k=1;k<=2;k++){
			Player v=new Player(); v.cid=nextId++; v.p.put("Name","Rival "+k); v.p.put("Lv",1); v.p.put("Sex",k); v.p.put("PvpRank",k);
			v.heroes.put(nextId++,new int[]{HEROES[0],1,0,1,1,0,0});
			v.items.put(BASE_CHIP,1); v.items.put(CHIPS[k],1);
			players.put(v.cid,v);
		}
		ops.put("Raiders/Refresh",(r,o)->{
			Player p=me(r); int chip=r.i("iId"),n=p.ip("RaidersRefresh"); List<Object> l=new ArrayList<>();
			strikeBack(p);
			for(Player q:players.values()) if(q!=p&&l.size()<RAID_PLAYERS&&robbable(q,chip)&&q.ip("RaidersFreeUntil")<=sec()) l.add(raidRow(q,0));
			// robots fill the list, others at each refresh
			for(int k=1;l.size()<RAID_PLAYERS;k++) l.add(raidRow(opponent(-1000-RAID_PLAYERS*n-k,Math.max(1,p.ip("Lv")-1),1),1));
			p.add("RaidersRefresh",1);
			o.put("Players",l);
		});
		ops.put("Raiders/Plunder",(r,o)->{
			Player p=me(r); int chip=r.i("iId");
			Player opp=opponent(r.i("pId"),Math.max(1,p.ip("Lv")-1),1);
			if(r.i("tId")==0&&(!robbable(opp,chip)||opp.ip("RaidersFreeUntil")>sec())) throw new Fail("CannotRob");
			pay(p,"EP",EP_COST); p.p.put("RaidersWarFreeTime",0); p.p.put("RaidersFreeUntil",0);
			Object[] f=battle(team(p),team(opp));
			boolean get=(Boolean)f[1]&&(p.robs++%(r.i("tId")==1?2:3))==0;
			if(get){
				give(p,"Item:"+chip+":1");
				if(players.containsKey(opp.cid)){ take(opp.items,chip,1); report(opp,p,chip,f[0]); }
			}
			raidOut(o,f,p).put("IsGet",get?1:0);
			System.out.println("[server] rob of "+opp.sp("Name")+" for chip "+chip+": "+((Boolean)f[1]?"won":"lost")+(get?", chip taken":", no chip")+"; EP "+p.ip("EP"));
		});
		ops.put("Raiders/Recapture",(r,o)->{
			Player p=me(r);
			for(Object[] x:p.raidReports) if((Integer)x[0]==r.i("rId")){ pay(p,"EP",EP_COST); raidOut(o,recapture(p,x),p); System.out.println("[server] recapture of chip "+x[1]+" from "+x[5]+": "+(o.get("Win").equals(1)?"won":"lost")); return; }
			throw new Fail("NotFound");
		});
		ops.put("Raiders/Report",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			strikeBack(p);
			// the time is how long ago
			for(Object[] x:p.raidReports) l.add(L(x[0],x[1],x[2],(int)sec()-(Integer)x[3],x[4],x[5],x[6],x[7],x[8]));
			o.put("Report",l);
		});
		ops.put("Raiders/GetBattleLog",(r,o)->{
			for(Object[] x:me(r).raidReports) if((Integer)x[0]==r.i("rId")){ o.put("Log",x[9]); o.put("Secne",1); return; }
			throw new Fail("NotFound");
		});
		ops.put("Raiders/WarFree",(r,o)->{
			Player p=me(r);
			if(r.i("t")==1) take(p.items,WARFREE_ITEM,1); else pay(p,"Gold",WARFREE_PRICE);
			p.p.put("RaidersFreeUntil",(int)sec()+WARFREE_TIME); p.p.put("RaidersWarFreeTime",WARFREE_TIME); o.put("Seconds",WARFREE_TIME);
		});
		// ---- world boss ----
		ops.put("WorldBoss/BossState",(r,o)->{
			me(r);
			if(bossHp<=0&&!now().startsWith(bossDay)){   // a killed boss stays dead for the day; the next one comes the day after
				bossHp=bossMax; bossId=bossId%3+1; lastAttacker="";
				for(Player q:players.values()){ q.bossDamage=0; q.hearten=0; }
			}
			o.put("BossId",bossId); o.put("Hp",new int[]{0,bossHp}); o.put("HpMax",new int[]{0,bossMax}); o.put("LastAttacker",lastAttacker);
			List<Player> top=new ArrayList<>(players.values());
			top.removeIf(q->q.bossDamage==0); top.sort((a,b)->b.bossDamage-a.bossDamage);
			List<Object> l=new ArrayList<>(); for(Player q:top.subList(0,Math.min(3,top.size()))) l.add(L(q.sp("Name"),q.bossDamage));
			o.put("Ranks",l);
			bossOut(players.get(r.i("cId")),o);
		});
		ops.put("WorldBoss/PlayerState",(r,o)->bossOut(me(r),o));
		ops.put("WorldBoss/Battle",(r,o)->{
			Player p=me(r);
			if(p.bossCd>sec()) throw new Fail("InCd");
			if(bossHp<=0) throw new Fail("BossDead");
			List<int[]> t=team(p); for(int[] u:t) u[4]+=u[4]*p.hearten/100;
			List<int[]> boss=monsters(new int[]{bossId},1); boss.get(0)[2]=5; boss.get(0)[3]=bossHp; boss.get(0)[4]=50;
			Object[] f=battle(t,boss);
			int dmg=bossHp-(Integer)f[4];
			p.bossDamage+=dmg; bossHp-=dmg; lastAttacker=p.sp("Name"); p.bossCd=sec()+60;
			if(bossHp<=0){   // each fighter hears "killed,rank,damage" (the killer when next looking at the boss); WorldBoss.json's awards come by mail
				bossHp=0; bossDay=now().substring(0,10); int rank=0;
				List<Player> top=new ArrayList<>(players.values()); top.removeIf(q->q.bossDamage==0); top.sort((a,b)->b.bossDamage-a.bossDamage);
				for(Player q:top){
					String res="WorldBoss:1,"+(++rank)+","+q.bossDamage;
					if(q==p) q.bossResult=res; else q.msgs.add(res);
					mail(q,1,"World boss","Rank "+rank,(rank==1?"Property:Gold:100":"Property:Gold:50")+(q==p?",Property:Gold:100":""));
				}
			}
			o.put("Log",f[0]); o.put("IsWin",(Boolean)f[1]?1:0); o.put("Hp",new int[]{0,bossHp});
		});
		// WorldBoss.json: clear CD 5 gold; hearten (in %) by coin +5 for 1000 up to 50, by gold +10 for 10 up to 100
		ops.put("WorldBoss/ClearCd",(r,o)->{ Player p=me(r); pay(p,"Gold",5); p.bossCd=0; });
		ops.put("WorldBoss/HeartenByCoin",(r,o)->{ Player p=me(r); if(p.hearten>=50) throw new Fail("HeartenMax"); pay(p,"Coin",1000); p.hearten+=5; });
		ops.put("WorldBoss/HeartenByGold",(r,o)->{ Player p=me(r); if(p.hearten>=100) throw new Fail("HeartenMax"); pay(p,"Gold",10); p.hearten+=10; });
		// ---- guilds ----
		// always-on players: two guilds led by others, and two players without a guild who apply to new guilds
		newGuild(npc("Elder",8),"Old Guard","Veterans, apply and wait for review.",0);
		newGuild(npc("Warden",6),"Open Hall","All are welcome.",1);
		npc("Rookie",3); npc("Drifter",2);
		ops.put("Guild/GetAll",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>(); List<Guild> gs=ranked();
			for(int k=Math.max(1,r.i("R1"));k<=Math.min(gs.size(),r.i("R2"));k++) l.add(guildRow(gs.get(k-1),p));
			o.put("Guilds",l);
		});
		ops.put("Guild/Search",(r,o)->{
			Player p=me(r);
			for(Guild g:guilds.values()) if(g.name.equals(r.s("N").trim())||String.valueOf(g.id).equals(r.s("N").trim())){ o.put("Guild",guildRow(g,p)); return; }
			throw new Fail("NotFound");
		});
		ops.put("Guild/Create",(r,o)->{
			Player p=me(r); String n=r.s("N").trim();
			if(guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
			if(n.isEmpty()) throw new Fail("NameError");
			for(Guild g:guilds.values()) if(g.name.equals(n)) throw new Fail("NameExist");
			if(r.i("tId")==1) pay(p,"Coin",10000); else if(r.i("tId")==2) pay(p,"Gold",100); else throw new Fail("ParamError");
			Guild g=newGuild(p,n,r.s("C"),0);
			for(Player q:npcs.values()) if(!guilds.containsKey(q.ip("GuildId"))){ g.applies.put(q.cid,now()); p.msgs.add("GuildAgree:1"); }
			o.put("GuildId",g.id);
		});
		ops.put("Guild/Apply",(r,o)->{
			Player p=me(r); Guild g=own(guilds,r.i("gId"));
			if(guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
			if(g.members.size()>=maxMembers(g)) throw new Fail("GuildFull");
			pLog(p,1,g);
			if(g.setting==1){ join(g,p,4); o.put("GuildId",g.id); return; }
			g.applies.put(p.cid,now()); p.add("GuildApplyNum",1);
			for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]<=2) pl(m.getKey()).msgs.add("GuildAgree:1");
			o.put("GuildId",0);
		});
		ops.put("Guild/Invite",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)>3) throw new Fail("NoRight");
			List<Player> all=new ArrayList<>(players.values()); all.addAll(npcs.values());
			for(Player q:all) if(q.sp("Name").equals(r.s("n").trim())){
				if(guilds.containsKey(q.ip("GuildId"))) throw new Fail("HasGuild");
				q.invites.add(0,new Object[]{g.name,now(),nextId++,g.id}); q.msgs.add("GuildInvite:1"); return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Guild/InviteLog",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).invites) l.add(L(x[0],x[1],x[2])); o.put("Invites",l); });
		ops.put("Guild/AgreeInvite",(r,o)->{
			Player p=me(r);
			for(Object[] x:p.invites) if((Integer)x[2]==r.i("aId")){
				Guild g=guilds.get((Integer)x[3]);
				if(r.i("t")==1){
					if(g==null) throw new Fail("NotFound");
					if(guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
					if(g.members.size()>=maxMembers(g)) throw new Fail("GuildFull");
					join(g,p,4);
				}
				p.invites.remove(x);
				o.put("GuildId",r.i("t")==1?g.id:0);
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Guild/Get",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int[] m=g.members.get(p.cid); int don=0;
			for(int[] x:g.members.values()) don+=x[3];
			o.put("Guild",L(g.id,g.name,g.exp,0,g.notice,guildCombat(g),rank(g),don,g.members.size(),maxMembers(g),m[0],g.setting,m[1]));
		});
		ops.put("Guild/Players",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); List<Object> l=new ArrayList<>();
			for(int c:g.members.keySet()) l.add(memberRow(g,pl(c),p));
			o.put("Players",l); o.put("EpNum",p.ep2get);
		});
		ops.put("Guild/GuildLog",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:guildOf(me(r)).logs) l.add(Arrays.asList(x)); o.put("GuildLogs",l); });
		ops.put("Guild/GuildPlayerLog",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).guildLogs) l.add(Arrays.asList(x)); o.put("GuildPlayerLogs",l); });
		ops.put("Guild/Rank",(r,o)->{
			me(r); List<Object> l=new ArrayList<>(); int k=0;
			for(Guild g:ranked()){ String lead=""; for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]==1) lead=pl(m.getKey()).sp("Name"); l.add(L(g.id,++k,g.name,guildCombat(g),lead,g.members.size(),maxMembers(g))); }
			o.put("Guilds",l);
		});
		ops.put("Guild/Refresh",(r,o)->{
			Player p=me(r); guildOf(p);
			long day=sec()/86400;
			o.put("NextTime",(int)((day+1)*86400-sec()));
			o.put("Shops",L(L(1,"Item:1:1",50,5,p.shopBought.getOrDefault(-1,0)),L(2,"Gift:2:1",100,3,p.shopBought.getOrDefault(-2,0))));
		});
		ops.put("Guild/Buy",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int sid=r.i("sid"),n=Math.max(1,r.i("num"));
			if(sid!=1&&sid!=2) throw new Fail("NotFound");
			if(p.shopBought.getOrDefault(-sid,0)+n>(sid==1?5:3)) throw new Fail("LimitOver");
			int[] m=g.members.get(p.cid);
			if(m[1]<(sid==1?50:100)*n) throw new Fail("NotEnough");
			m[1]-=(sid==1?50:100)*n; p.shopBought.merge(-sid,n,Integer::sum);
			StringBuilder got=new StringBuilder();
			for(int k=0;k<n;k++) got.append(k==0?"":",").append(give(p,sid==1?"Item:1:1":"Gift:2:1"));
			o.put("Effects",got.toString());
		});
		ops.put("Guild/Devote",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int[] m=g.members.get(p.cid);
			if(p.ip("IsDevote")==1) throw new Fail("AlreadyDevote");
			for(int[] d:DONATES) if(d[0]==r.i("t")){
				if(d[1]>0) pay(p,"Coin",d[1]); else pay(p,"Gold",d[2]);
				m[1]+=d[3]; m[2]+=d[3]; m[3]+=d[3]; g.exp+=d[3]; p.p.put("IsDevote",1);
				gLog(g,2,p.sp("Name"),d[1]>0?d[1]+" coins":d[2]+" crystals",String.valueOf(d[3]));
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Guild/Setting",(r,o)->{ Player p=me(r); Guild g=guildOf(p); if(post(g,p)>2) throw new Fail("NoRight"); g.setting=r.i("tId"); });
		ops.put("Guild/Update",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)>3||g.id!=r.i("gId")) throw new Fail("NoRight");
			if(r.i("t")==2) g.notice=r.s("c"); else g.decl=r.s("c");
		});
		ops.put("Guild/Appoint",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid"),lv=r.i("lv");
			int[] m=g.members.get(pid);
			if(m==null) throw new Fail("NotFound");
			if(post(g,p)>=m[0]||pid==p.cid||lv<=post(g,p)||lv>4) throw new Fail("NoRight");
			gLog(g,5,pl(pid).sp("Name"),String.valueOf(m[0]),String.valueOf(lv));
			m[0]=lv;
			for(int c:g.members.keySet()) pl(c).msgs.add("GuildAppoint:"+pid+","+lv);
		});
		ops.put("Guild/Kicking",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid");
			int[] m=g.members.get(pid);
			if(m==null) throw new Fail("NotFound");
			if(post(g,p)>2||m[0]<=post(g,p)) throw new Fail("NoRight");
			for(int c:g.members.keySet()) pl(c).msgs.add("GuildKicking:"+pid);
			g.members.remove(pid); pl(pid).p.put("GuildId",0); pLog(pl(pid),4,g);
			gLog(g,4,pl(pid).sp("Name"),"","");
		});
		ops.put("Guild/Exit",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)==1&&g.members.size()>1) throw new Fail("LeaderCannotExit");
			g.members.remove(p.cid); p.p.put("GuildId",0); pLog(p,5,g);
			if(g.members.isEmpty()) guilds.remove(g.id); else gLog(g,3,p.sp("Name"),"","");
		});
		ops.put("Guild/Disband",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)!=1) throw new Fail("NoRight");
			for(int c:g.members.keySet()){ pl(c).p.put("GuildId",0); pLog(pl(c),6,g); if(c!=p.cid) pl(c).msgs.add("GuildKicking:"+c); }
			guilds.remove(g.id);
		});
		ops.put("Guild/ApplyLog",(r,o)->{
			Guild g=guildOf(me(r)); List<Object> l=new ArrayList<>();
			g.applies.forEach((c,t)->{ Player q=pl(c); l.add(L(q.sp("Name"),q.ip("Lv"),combat(team(q)),t,c)); });
			o.put("Applies",l);
		});
		ops.put("Guild/Agree",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int aid=r.i("aId");
			if(post(g,p)>2) throw new Fail("NoRight");
			if(g.applies.remove(aid)==null) throw new Fail("NotFound");
			Player q=pl(aid);
			if(r.i("t")==1){
				if(guilds.containsKey(q.ip("GuildId"))) throw new Fail("HasGuild");
				if(g.members.size()>=maxMembers(g)) throw new Fail("GuildFull");
				join(g,q,4); q.msgs.add("GuildPlayerArgee:"+g.id);
				o.put("Player",memberRow(g,q,p));
			}else pLog(q,3,g);
		});
		ops.put("Guild/Refuse",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)>2) throw new Fail("NoRight");
			for(int c:g.applies.keySet()) pLog(pl(c),3,g);
			g.applies.clear();
		});
		ops.put("Guild/PresentEp",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid");
			if(!g.members.containsKey(pid)||pid==p.cid) throw new Fail("NotFound");
			presentEp(p,pl(pid));
		});
		ops.put("Guild/GetPresentEp",(r,o)->{ Player p=me(r); if(p.ep2get==0) throw new Fail("NoEp"); o.put("EpNum",p.ep2get); p.add("EP",p.ep2get); p.ep2get=0; });
		ops.put("Guild/BattleArray",(r,o)->{
			Guild g=guildOf(me(r)); int pid=r.i("pid");
			if(!g.members.containsKey(pid)) throw new Fail("NotFound");
			int[] a=new int[9];
			for(int[] h:pl(pid).heroes.values()) if(h[3]>=1&&h[3]<=9) a[h[3]-1]=h[0];
			o.put("Arry",a);
		});
		ops.put("Guild/Fighting",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(!g.members.containsKey(r.i("pId"))||r.i("pId")==p.cid) throw new Fail("NotFound");
			Object[] f=battle(team(p),team(pl(r.i("pId"))));
			o.put("IsWin",(Boolean)f[1]?1:0); o.put("Log",f[0]); o.put("Secne",1);
		});
	}

	/** LivenessTask.json: task 1 (3 battles won) gives 20 Liveness, task 2 (1 hero recruited) 30, task 3 (logged in) 10; returns each task's progress. */
	static int[] liveness(Player p){
		int[] d={p.wins,p.recruitTimes[1]+p.recruitTimes[2]+p.recruitTimes[3],Math.min(1,p.ip("LoginTimes"))};
		p.p.put("Liveness",(d[0]>=3?20:0)+(d[1]>=1?30:0)+(d[2]>=1?10:0));
		return d;
	}
	/** LivenessAward.json: chest i (1..5) opens at 10*i Liveness. */
	static final String[] LIVE_AWARDS={"Property:Coin:100","Property:Coin:200","Item:5:1","Item:1:1","Property:Gold:10"};
	// soul jade shop goods: price 2*id, sold for half (melting a hero gives 1 or 2 soul jade, KeyValue Hero_Melt_SoulJade)
	static int sjPrice(int id){ return 2*id; }
	static String sjGoods(int id){ return id%3==0?"Gift:"+(1+id%2)+":1":id%3==1?"Item:"+(1+id%3)+":2":"HeroFragment:"+(1+id%3)+":2"; }
	void sjOut(Player p,Map<String,Object> o){
		List<Object> l=new ArrayList<>();
		for(int id:p.sjGoods) l.add(L(id,sjGoods(id),sjPrice(id),sjPrice(id)/2,id%5==0?1:0,id%4==0?1:0,p.sjBought.contains(id)?1:0));
		o.put("Goods",l); o.put("NextTime",(int)(p.sjNext-sec()));
	}
	void bossOut(Player p,Map<String,Object> o){
		if(p==null) return;
		o.put("Damage",p.bossDamage); o.put("Hearten",p.hearten); o.put("Cd",(int)Math.max(0,p.bossCd-sec()));
		if(!p.bossResult.isEmpty()){ p.msgs.add(p.bossResult); p.bossResult=""; }
	}
}
