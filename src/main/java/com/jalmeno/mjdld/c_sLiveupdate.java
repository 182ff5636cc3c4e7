/*
 * Runs a live update: it compares a locally stored file list with one downloaded from a server,
 * then fetches changed files or a whole new app package. A typical sequence starts with
 * p_RequestSFileList, then repeated p_OnLoop calls that poll the active c_DataBuffer and hand off
 * to p_OnDownloadComplete. That method stores the server list and calls p_ShouldUpdate;
 * p_DownloadStart then begins downloads, and the same loop chains p_RequestNextFile until the
 * update map is empty. m_DataBuf, m_CurrentDownName and m_CurrentError tie the steps together, and
 * progress and errors go back through m_app.
 */
package com.jalmeno.mjdld;

class c_sLiveupdate {
    c_sGameApp m_app = null;
    c_StringMap2 m_ClientFileMap = new c_StringMap2().m_StringMap_new();
    /**
     * Index 0 aliases m_ClientFileMap and index 1 m_ServerFileMap once p_Init2 runs, so p_Init2
     * must come before p_ParseListFile.
     */
    c_StringMap2[] m_FileMap = new c_StringMap2[2];
    c_StringMap2 m_ServerFileMap = new c_StringMap2().m_StringMap_new();
    /**
     * -1 means not yet computed. p_ShouldUpdate caches 0 when nothing is needed, 1 when files
     * changed, and 2 or 3 when a new app is needed, chosen by m_NewAppOpen.
     */
    int m_UpdateFlag = -1;
    /**
     * 0 while a download is healthy, 1 for a size mismatch or a failed next request, 2 for a
     * stall, 3 for a wrong loaded length, 4 for a bad or unrequestable list, and 5 when finished.
     * Any nonzero value stops p_OnLoop polling.
     */
    int m_CurrentError = 0;
    String m_NewAppFnTag = "";
    String m_text = "";
    String[] m_textinfo = bb_std_lang.emptyStringArray;
    String[] m_txtinfo = bb_std_lang.emptyStringArray;
    int[] m_AppVer = {0, 0};
    String[] m_FileVer = {"", ""};
    int m_NewAppOpen = 0;
    String m_NewAppLink = "";
    int m_NewAppSize = 0;
    String[] m_FileNetPath = {"", ""};
    int m_lastTick = 0;
    String m_CurrentDownName = "";
    c_DataBuffer m_DataBuf = null;
    int m_CurrentProgress = 0;
    int m_UpdateCurrentSize = 0;
    int m_UpdateTotalSize = 0;
    int m_LastDownTick = 0;
    int m_CurrentFileSize = 0;
    c_StringMap2 m_UpdateFileMap = new c_StringMap2().m_StringMap_new();
    /**
     * Storage prefixes: index 0 for downloaded files and the saved client list, index 1 for the
     * saved server list.
     */
    String[] m_FileTag = {"@internal:", "@internal:"};
    String m__last_basepath = "";
    String m__last_rpath = "";
    c_DataBuffer m_SaveListBuf = null;
    String m_text1 = "";

    public final c_sLiveupdate m_sLiveupdate_new(c_sGameApp t__app) {
        this.m_app = t__app;
        return this;
    }

    public final c_sLiveupdate m_sLiveupdate_new2() {
        return this;
    }

    public final int p_ParseListFile(String t__text, int t__filetype) {
        bb_.g_WriteLog(" ParseListFile filetype:" + String.valueOf(t__filetype), false);
        this.m_FileMap[t__filetype].p_Clear2();
        this.m_textinfo = bb_std_lang.split(this.m_text, "\n");
        if (bb_std_lang.length(this.m_textinfo) <= 1) {
            bb_.g_WriteLog("ERROR!!ParseListFile Failed: textinfo.Length=" + String.valueOf(bb_std_lang.length(this.m_textinfo)), false);
            return 0;
        }
        this.m_txtinfo = bb_std_lang.split(this.m_textinfo[0], ",");
        if (this.m_txtinfo[0].compareTo("@flst") != 0) {
            bb_.g_WriteLog("ERROR!!ParseListFile Failed: flag=" + this.m_textinfo[0], false);
            return 0;
        }
        int t_formatver = bb_std_lang._StringToInteger(this.m_txtinfo[1].trim());
        if (t_formatver != 1) {
            bb_.g_WriteLog("ERROR!!ParseListFile Failed: formatver=" + String.valueOf(t_formatver), false);
            return 0;
        }
        this.m_AppVer[t__filetype] = bb_std_lang._StringToInteger(this.m_txtinfo[2].trim());
        this.m_FileVer[t__filetype] = this.m_txtinfo[3];
        if (t__filetype == 1) {
            this.m_txtinfo = bb_std_lang.split(this.m_textinfo[1], ",");
            this.m_NewAppOpen = bb_std_lang._StringToInteger(this.m_txtinfo[0].trim());
            this.m_NewAppLink = this.m_txtinfo[1];
            // A missing or empty third field means size 0.
            if (bb_std_lang.length(this.m_txtinfo) <= 2 || this.m_txtinfo[2].length() == 0) {
                this.m_NewAppSize = 0;
            } else {
                this.m_NewAppSize = bb_std_lang._StringToInteger(this.m_txtinfo[2].trim());
            }
            bb_.g_WriteLog("NewAppLink:" + this.m_NewAppLink, false);
        }
        this.m_FileNetPath[t__filetype] = this.m_textinfo[2];
        bb_.g_WriteLog("FileNetPath=" + this.m_textinfo[2], false);
        // A server app version above 1 means a new app is required, so file entries are not loaded
        // and p_ShouldUpdate picks flag 2 or 3.
        if (t__filetype == 1 && this.m_AppVer[1] > 1) {
            bb_.g_WriteLog("Need Update App!!!! AppVer\uff1a" + String.valueOf(this.m_AppVer[1]), false);
            return 0;
        }
        // File entries are stored as name,size,check triples
        this.m_txtinfo = bb_std_lang.split(this.m_textinfo[3], ",");
        // Leftover fields are dropped: 'a.png,120,k1,b.png,40' gives 5/3 = 1 entry.
        int t_filecnt = bb_std_lang.length(this.m_txtinfo) / 3;
        for (int t_idx = 0; t_idx <= t_filecnt - 1; t_idx++) {
            c_sFileNode t_node = new c_sFileNode().m_sFileNode_new();
            t_node.m_Name = this.m_txtinfo[(t_idx * 3) + 0];
            t_node.m_Size = bb_std_lang._StringToInteger(this.m_txtinfo[(t_idx * 3) + 1].trim());
            t_node.m_Check = this.m_txtinfo[(t_idx * 3) + 2];
            this.m_FileMap[t__filetype].p_Add(t_node.m_Name, t_node);
        }
        return 0;
    }

    /**
     * Resets the update state and reloads the client list. External storage wins when both checks
     * pass, because it is tested second. A client list whose app version is not 1 is treated as
     * stale: its files and the list are deleted, and _filelist.json is loaded and parsed again.
     */
    public final int p_Init2() {
        this.m_FileMap[0] = this.m_ClientFileMap;
        this.m_FileMap[1] = this.m_ServerFileMap;
        this.m_UpdateFlag = -1;
        this.m_CurrentError = 0;
        if (bb_app.g_CheckStorage("internal")) {
            this.m_NewAppFnTag = "@internal:";
        }
        if (bb_app.g_CheckStorage("external")) {
            this.m_NewAppFnTag = "@external:";
        }
        this.m_text = bb_app.g_LoadString("_filelist.json");
        if (this.m_text.length() != 0) {
            p_ParseListFile(this.m_text, 0);
            if (this.m_AppVer[0] != 1) {
                c_ValueEnumerator t_ = this.m_ClientFileMap.p_Values().p_ObjectEnumerator();
                while (t_.p_HasNext()) {
                    c_sFileNode t_node = t_.p_NextObject();
                    APK.deleteInternalFile(t_node.m_Name);
                }
                this.m_ClientFileMap.p_Clear2();
                APK.deleteInternalFile("_filelist.json");
                this.m_text = bb_app.g_LoadString("_filelist.json");
                p_ParseListFile(this.m_text, 0);
            }
        } else {
            bb_.g_WriteLog("client filelist error!!!!!!!!:", false);
        }
        return 0;
    }

    /**
     * Saves any partial data to Error.txt. For real files it also removes this attempt's bytes
     * from the running total so that a retry does not count them twice, and then it reports the
     * failure to m_app.
     */
    public final int p_OnDownloadError(int t__errCode) {
        bb_.g_WriteLog("OnDownloadError:" + String.valueOf(t__errCode) + " File:" + this.m_CurrentDownName, false);
        if (this.m_DataBuf != null) {
            this.m_DataBuf.p_Save(this.m_NewAppFnTag + "Error.txt");
        }
        if (this.m_CurrentDownName.compareTo("_filelist.json") != 0) {
            if (this.m_DataBuf != null) {
                this.m_UpdateCurrentSize -= this.m_DataBuf.Progress();
            }
            this.m_app.p_OnLiveupdateProgress(this.m_UpdateCurrentSize, this.m_UpdateTotalSize);
        }
        this.m_app.p_OnLiveupdateDownError(this.m_CurrentDownName, t__errCode);
        return 0;
    }

    public final c_sFileNode p_GetFileNode(String t__fn) {
        c_sFileNode t_node = this.m_ClientFileMap.p_Get(t__fn);
        return t_node;
    }

    /**
     * Collects the server entries that the client lacks or whose check string differs, copying
     * each node and summing the sizes. Example: server a(x,100) and b(y,50) with client a(x) gives
     * only b, total 50, count 1. This is skipped while m_AppVer[1] is below 1, as it is before any
     * server list has been parsed.
     */
    public final int p_CalUpdateFileList() {
        int t_count = 0;
        this.m_UpdateFileMap.p_Clear2();
        this.m_UpdateTotalSize = 0;
        if (1 <= this.m_AppVer[1]) {
            c_ValueEnumerator t_ = this.m_ServerFileMap.p_Values().p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_sFileNode t_snode = t_.p_NextObject();
                c_sFileNode t_tmpnode = p_GetFileNode(t_snode.m_Name);
                if (t_tmpnode == null || (t_tmpnode != null && t_tmpnode.m_Check.compareTo(t_snode.m_Check) != 0)) {
                    c_sFileNode t_node = new c_sFileNode().m_sFileNode_new();
                    t_node.p_AssignFrom(t_snode);
                    this.m_UpdateFileMap.p_Add(t_node.m_Name, t_node);
                    this.m_UpdateTotalSize += t_snode.m_Size;
                }
            }
            t_count = this.m_UpdateFileMap.p_Count();
        }
        return t_count;
    }

    /**
     * The result stays cached until p_Init2 resets the flag. It loads the server list that
     * p_OnDownloadComplete saved under m_FileTag[1]. If that load is empty, m_AppVer[1] keeps its
     * previous value, and starting from 0 the result is 0.
     */
    public final int p_ShouldUpdate() {
        if (this.m_UpdateFlag != -1) {
            return this.m_UpdateFlag;
        }
        this.m_text = bb_app.g_LoadString(this.m_FileTag[1] + "_server_filelist.json");
        if (this.m_text.length() != 0) {
            p_ParseListFile(this.m_text, 1);
        } else {
            bb_.g_WriteLog("LoadString _server_filelist.json Failed", false);
        }
        if (this.m_AppVer[1] > 1) {
            bb_.g_WriteLog("need update app......" + String.valueOf(this.m_AppVer[1]), false);
            if (this.m_NewAppOpen == 0) {
                this.m_UpdateFlag = 3;
            } else {
                this.m_UpdateFlag = 2;
            }
        } else {
            int t_ret = p_CalUpdateFileList();
            if (t_ret != 0) {
                bb_.g_WriteLog("need update......", false);
                this.m_UpdateFlag = 1;
            } else {
                bb_.g_WriteLog("not need update......", false);
                this.m_UpdateFlag = 0;
            }
        }
        return this.m_UpdateFlag;
    }

    /**
     * Starts one download after discarding any buffer still in flight. The path pair is kept for
     * p_RequestFileRetry. The expected size comes from the update map, or from m_NewAppSize for
     * the app link, and otherwise stays 0, as it does for the list. A non-empty t__savetmpf
     * selects c_DataBuffer.m_Save with that target; otherwise m_Load is used.
     */
    public final boolean p_RequestDownFile(String t__basePath, String t__rPath, String t__savetmpf) {
        boolean t_ok = false;
        if (this.m_DataBuf != null) {
            this.m_DataBuf.Discard();
            this.m_DataBuf = null;
            this.m_CurrentDownName = "";
        }
        this.m__last_basepath = t__basePath;
        this.m__last_rpath = t__rPath;
        this.m_CurrentError = 0;
        this.m_CurrentProgress = 0;
        this.m_CurrentDownName = t__rPath;
        // The stall timer starts at the request, so p_OnLoop's 30000-tick check counts from here.
        this.m_LastDownTick = NativeTime.GetTickCount();
        this.m_CurrentFileSize = 0;
        c_sFileNode t_fnode = this.m_UpdateFileMap.p_Get(t__rPath);
        if (t_fnode != null) {
            this.m_CurrentFileSize = t_fnode.m_Size;
        } else if (t__rPath.compareTo(this.m_NewAppLink) == 0) {
            this.m_CurrentFileSize = this.m_NewAppSize;
        }
        if (t__savetmpf.length() != 0) {
            bb_.g_WriteLog("RequestDownFile:" + t__basePath + t__rPath + " fileSize:" + String.valueOf(this.m_CurrentFileSize) + " save:" + t__savetmpf, false);
            this.m_DataBuf = c_DataBuffer.m_Save(t__basePath + t__rPath, t__savetmpf);
        } else {
            bb_.g_WriteLog("RequestDownFile:" + t__basePath + t__rPath + " fileSize:" + String.valueOf(this.m_CurrentFileSize), false);
            this.m_DataBuf = c_DataBuffer.m_Load(t__basePath + t__rPath);
        }
        if (this.m_DataBuf == null) {
            bb_.g_WriteLog("RequestDownFile Error, DataBuf = Null", false);
        } else {
            t_ok = true;
        }
        return t_ok;
    }

    /**
     * Takes whichever entry the enumerator yields first. p_OnDownloadComplete removes each
     * finished entry, so repeated calls work through the map. Returns 1 when a download started, 0
     * when none remain, and -1 when the start failed.
     */
    public final int p_RequestNextFile() {
        int t_ret = 1;
        c_ValueEnumerator t_ = this.m_UpdateFileMap.p_Values().p_ObjectEnumerator();
        if (t_.p_HasNext()) {
            c_sFileNode t_node = t_.p_NextObject();
            if (!p_RequestDownFile(this.m_FileNetPath[1], t_node.m_Name, "")) {
                t_ret = -1;
            }
        } else {
            t_ret = 0;
        }
        return t_ret;
    }

    /**
     * Rewrites the client list from m_ClientFileMap in the layout p_ParseListFile reads. Format
     * and app version are fixed at 1, so p_Init2 will not treat the list as stale, and the base
     * path line holds the server's path, which the next p_RequestSFileList uses.
     */
    public final int p_SaveNewFileList() {
        this.m_text = "@flst,1,1," + this.m_FileVer[0] + ",\n";
        this.m_text += String.valueOf(this.m_NewAppOpen) + "," + this.m_NewAppLink + "\n";
        this.m_text += this.m_FileNetPath[1] + "\n";
        int t_i = 0;
        c_ValueEnumerator t_ = this.m_ClientFileMap.p_Values().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_sFileNode t_node = t_.p_NextObject();
            if (t_i != 0) {
                this.m_text += ",";
            }
            this.m_text += t_node.m_Name + "," + String.valueOf(t_node.m_Size) + "," + t_node.m_Check;
            t_i++;
        }
        this.m_text += "\n";
        if (this.m_SaveListBuf != null) {
            this.m_SaveListBuf.Discard();
            this.m_SaveListBuf = null;
        }
        int t_len = this.m_text.length();
        // One extra byte holds a trailing zero after the text.
        this.m_SaveListBuf = new c_DataBuffer().m_DataBuffer_new2((t_len + 1) * 1);
        for (int t_i2 = 0; t_i2 <= t_len - 1; t_i2++) {
            this.m_SaveListBuf.WriteByte(t_i2, this.m_text.charAt(t_i2));
        }
        this.m_SaveListBuf.WriteByte(t_len, 0);
        this.m_text1 = this.m_FileTag[0] + "_filelist.json";
        this.m_SaveListBuf.p_Save(this.m_text1);
        bb_.g_WriteLog("save client list:" + this.m_text1, false);
        return 0;
    }

    /**
     * Moves the finished entry from the update map into the client map, replacing any older node,
     * and then picks a storage name. The server list goes under m_FileTag[1] with a '_server'
     * prefix, and the app package goes to a fixed apk name. Any other file goes under m_FileTag[0]
     * only if its received byte count equals the expected size.
     */
    public final int p_OnDownloadComplete() {
        bb_.g_WriteLog("OnDownloadComplete:" + this.m_CurrentDownName, false);
        c_sFileNode t_node = this.m_UpdateFileMap.p_Get(this.m_CurrentDownName);
        if (t_node != null) {
            this.m_UpdateFileMap.p_Remove(this.m_CurrentDownName);
            this.m_ClientFileMap.p_Remove(this.m_CurrentDownName);
            this.m_ClientFileMap.p_Add(this.m_CurrentDownName, t_node);
        }
        this.m_text = this.m_FileTag[0] + this.m_CurrentDownName;
        if (this.m_CurrentDownName.compareTo("_filelist.json") == 0) {
            this.m_text = this.m_FileTag[1] + "_server" + this.m_CurrentDownName;
        } else if (this.m_CurrentDownName.compareTo(this.m_NewAppLink) == 0) {
            this.m_text = this.m_NewAppFnTag + "zqzr_inst.apk";
        } else if (this.m_DataBuf.Progress() != this.m_CurrentFileSize) {
            this.m_CurrentError = 1;
            p_OnDownloadError(this.m_CurrentError);
            return 0;
        }
        this.m_DataBuf.p_Save(this.m_text);
        // The list must be saved before p_ShouldUpdate, because that method loads it back from
        // storage.
        if (this.m_CurrentDownName.compareTo("_filelist.json") == 0) {
            int t_ret = p_ShouldUpdate();
            if (this.m_DataBuf != null) {
                this.m_DataBuf.Discard();
                this.m_DataBuf = null;
                this.m_CurrentDownName = "";
            }
            this.m_app.p_OnLiveupdateDownListComplete(t_ret);
        } else if (this.m_CurrentDownName.compareTo(this.m_NewAppLink) == 0) {
            // Setting 5 stops p_OnLoop from polling. After the installer is called, every client
            // file and the client list are deleted and the app exits.
            this.m_CurrentError = 5;
            if (this.m_DataBuf != null) {
                this.m_DataBuf.Discard();
                this.m_DataBuf = null;
                this.m_CurrentDownName = "";
            }
            if (bb_app.g_IsFileExist(this.m_NewAppFnTag + "zqzr_inst.apk", false) != 0) {
                APK.install(this.m_NewAppFnTag + "zqzr_inst.apk");
                c_ValueEnumerator t_ = this.m_ClientFileMap.p_Values().p_ObjectEnumerator();
                while (t_.p_HasNext()) {
                    c_sFileNode t_fn = t_.p_NextObject();
                    APK.deleteInternalFile(t_fn.m_Name);
                }
                this.m_ClientFileMap.p_Clear2();
                APK.deleteInternalFile("_filelist.json");
                APK.exitApp();
            } else {
                bb_std_lang.error("not found zqzr_inst.apk");
            }
        } else {
            // The current buffer was already saved, which matters because p_RequestDownFile
            // discards m_DataBuf.
            int t_ret2 = p_RequestNextFile();
            if (t_ret2 == 0) {
                this.m_CurrentError = 5;
                // With nothing left, the client takes the server's file version before the list is
                // written out.
                this.m_FileVer[0] = this.m_FileVer[1];
                p_SaveNewFileList();
                this.m_app.p_OnLiveupdateComplete();
            } else if (t_ret2 == -1) {
                this.m_CurrentError = 1;
                p_OnDownloadError(this.m_CurrentError);
            }
        }
        return 0;
    }

    /**
     * Called every tick. It ignores calls until 100 ticks after the first recorded tick, and it
     * does nothing unless a download is active, error-free and has a buffer.
     */
    public final int p_OnLoop(int t__tick) {
        if (this.m_lastTick == 0) {
            this.m_lastTick = t__tick;
        }
        if (t__tick < this.m_lastTick + 100) {
            return 0;
        }
        if (this.m_CurrentDownName.length() == 0 || this.m_CurrentError != 0 || this.m_DataBuf == null) {
            return 0;
        }
        int t_progress = this.m_DataBuf.Progress();
        // Growth in progress is added to the overall byte counter for real files only, and any
        // growth resets the stall timer.
        if (t_progress > this.m_CurrentProgress) {
            if (this.m_CurrentDownName.compareTo("_filelist.json") != 0) {
                this.m_UpdateCurrentSize += t_progress - this.m_CurrentProgress;
                this.m_app.p_OnLiveupdateProgress(this.m_UpdateCurrentSize, this.m_UpdateTotalSize);
            }
            this.m_CurrentProgress = t_progress;
            this.m_LastDownTick = t__tick;
        } else if (t_progress == this.m_CurrentProgress && t__tick > this.m_LastDownTick + 30000) {
            // No progress for 30 seconds: treat as a stalled download
            this.m_CurrentError = 2;
            p_OnDownloadError(this.m_CurrentError);
        }
        // Validation waits until the buffer reports that it has loaded.
        if (this.m_DataBuf.Loaded() == 0) {
            return 0;
        }
        if (this.m_CurrentDownName.compareTo("_filelist.json") == 0) {
            // A valid server list needs more than 5 bytes and must start with the five-character
            // header tag; otherwise error 4 is raised.
            if (this.m_DataBuf.Progress() <= 5) {
                this.m_CurrentError = 4;
                p_OnDownloadError(this.m_CurrentError);
                return 0;
            }
            int[] t_bufhead = this.m_DataBuf.p_ReadBytes2(0, 5);
            this.m_text = "";
            for (int t_i = 0; t_i <= 4; t_i++) {
                this.m_text += String.valueOf((char) t_bufhead[t_i]);
            }
            if (this.m_text.compareTo("@flst") != 0) {
                this.m_CurrentError = 4;
                p_OnDownloadError(this.m_CurrentError);
                return 0;
            }
        } else if (this.m_DataBuf.Length() != this.m_CurrentFileSize) {
            bb_.g_WriteLog("@@err----CurrentName:" + this.m_CurrentDownName + " CurrentFileSize:" + String.valueOf(this.m_CurrentFileSize) + " DataBufLength:" + String.valueOf(this.m_DataBuf.Length()), false);
            this.m_CurrentError = 3;
            p_OnDownloadError(this.m_CurrentError);
            return 0;
        }
        p_OnDownloadComplete();
        return 0;
    }

    /**
     * True when the parsed client list gave a network base path, so it is meaningful only after
     * p_Init2.
     */
    public final boolean p_IsSupportUpdate() {
        return this.m_FileNetPath[0].length() != 0;
    }

    /**
     * Re-initialises, then fetches the server list from the client list's base path; if the
     * request cannot start, error 4 is reported.
     */
    public final boolean p_RequestSFileList() {
        boolean t_ok = false;
        p_Init2();
        if (!p_RequestDownFile(this.m_FileNetPath[0], "_filelist.json", "")) {
            this.m_CurrentError = 4;
            p_OnDownloadError(this.m_CurrentError);
        } else {
            t_ok = true;
        }
        return t_ok;
    }

    /**
     * Acts on the cached flag. 1 starts the file chain. 2 downloads m_NewAppLink with an empty
     * base path, saves it under the apk name and sets the total to the app size. Any other flag
     * does nothing.
     */
    public final int p_DownloadStart() {
        this.m_UpdateCurrentSize = 0;
        if (this.m_UpdateFlag == 1) {
            p_RequestNextFile();
            return 0;
        } else if (this.m_UpdateFlag != 2) {
            return 0;
        } else {
            this.m_UpdateTotalSize = this.m_NewAppSize;
            p_RequestDownFile("", this.m_NewAppLink, this.m_NewAppFnTag + "zqzr_inst.apk");
            return 0;
        }
    }

    /**
     * Repeats the last path pair without a save target.
     */
    public final boolean p_RequestFileRetry() {
        bb_.g_WriteLog("Retry Down.....", false);
        return p_RequestDownFile(this.m__last_basepath, this.m__last_rpath, "");
    }
}
