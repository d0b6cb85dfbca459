/*
 * Holds one game race and its nested detail as a tree of plain mutable holders. GameCycle wraps a
 * single GameRaceBean, which carries race-level scalars, a list of stages and a list of cycle
 * entries; each stage in turn lists its rank entries. No method here computes, validates or links
 * anything: every getter returns the stored field and every setter overwrites it, so values read
 * back are exactly what was last set. Numeric fields start at 0 and reference fields at null until
 * a setter runs, so callers must check for null before walking the lists.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Top of the tree, exposing only the one race. Code that needs stages or cycles must go through
 * getGameRace() first, and must handle the null it returns if setGameRace has not been called.
 */
public class GameCycle {
	private GameRaceBean gameRace;

	public GameRaceBean getGameRace() {
		return gameRace;
	}

	public void setGameRace(GameRaceBean gameRace) {
		this.gameRace = gameRace;
	}

	/**
	 * A static nested type, so it can be created and filled without a GameCycle instance and
	 * attached later through setGameRace. Its int fields such as datetype, calctype and viewtype
	 * are kept as raw numbers with no range check, and nothing in this class gives particular
	 * values a meaning.
	 */
	public static class GameRaceBean {
		private int id;
		private String name;
		private String title;
		private int taskid;
		private int stepmainid;
		private int datetype;
		private int calctype;
		private int datasource;
		private int rewardperson;
		private int viewtype;
		private String racedesc;
		private String rankdesc;
		private String processclass;
		private String cycleInfo;

		private String racehtml;
		/**
		 * Declared as Object, so these fields accept a value of any type. Readers must test or
		 * cast what getTaskappid and getApptaskid return rather than assume a number.
		 */
		private Object taskappid;
		private Object apptaskid;
		private String appviewtype;
		private String appracehtml;

		/**
		 * Also typed Object, unlike the typed lists below, so this class does not fix the shape of
		 * the value.
		 */
		private Object cooperCycleRewards;
		/**
		 * Both lists are stored by reference and handed back as they are, so adding to a list
		 * returned by a getter changes this bean directly.
		 */
		private List<RaceStagesBean> raceStages;
		private List<CycleDatasBean> cycleDatas;

		public Object getCooperCycleRewards() {
			return cooperCycleRewards;
		}

		public void setCooperCycleRewards(Object cooperCycleRewards) {
			this.cooperCycleRewards = cooperCycleRewards;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getTaskid() {
			return taskid;
		}

		public void setTaskid(int taskid) {
			this.taskid = taskid;
		}

		public int getStepmainid() {
			return stepmainid;
		}

		public void setStepmainid(int stepmainid) {
			this.stepmainid = stepmainid;
		}

		public int getDatetype() {
			return datetype;
		}

		public void setDatetype(int datetype) {
			this.datetype = datetype;
		}

		public int getCalctype() {
			return calctype;
		}

		public void setCalctype(int calctype) {
			this.calctype = calctype;
		}

		public int getDatasource() {
			return datasource;
		}

		public void setDatasource(int datasource) {
			this.datasource = datasource;
		}

		public int getRewardperson() {
			return rewardperson;
		}

		public void setRewardperson(int rewardperson) {
			this.rewardperson = rewardperson;
		}

		public int getViewtype() {
			return viewtype;
		}

		public void setViewtype(int viewtype) {
			this.viewtype = viewtype;
		}

		public String getRacedesc() {
			return racedesc;
		}

		public void setRacedesc(String racedesc) {
			this.racedesc = racedesc;
		}

		public String getRankdesc() {
			return rankdesc;
		}

		public void setRankdesc(String rankdesc) {
			this.rankdesc = rankdesc;
		}

		public String getProcessclass() {
			return processclass;
		}

		public void setProcessclass(String processclass) {
			this.processclass = processclass;
		}

		public String getCycleInfo() {
			return cycleInfo;
		}

		public void setCycleInfo(String cycleInfo) {
			this.cycleInfo = cycleInfo;
		}

		public String getRacehtml() {
			return racehtml;
		}

		public void setRacehtml(String racehtml) {
			this.racehtml = racehtml;
		}

		public Object getTaskappid() {
			return taskappid;
		}

		public void setTaskappid(Object taskappid) {
			this.taskappid = taskappid;
		}

		public Object getApptaskid() {
			return apptaskid;
		}

		public void setApptaskid(Object apptaskid) {
			this.apptaskid = apptaskid;
		}

		public String getAppviewtype() {
			return appviewtype;
		}

		public void setAppviewtype(String appviewtype) {
			this.appviewtype = appviewtype;
		}

		public String getAppracehtml() {
			return appracehtml;
		}

		public void setAppracehtml(String appracehtml) {
			this.appracehtml = appracehtml;
		}

		public List<RaceStagesBean> getRaceStages() {
			return raceStages;
		}

		/**
		 * Keeps the caller's list itself, not a copy. Later changes the caller makes to that list
		 * show up here, and passing null clears the stages.
		 */
		public void setRaceStages(List<RaceStagesBean> raceStages) {
			this.raceStages = raceStages;
		}

		public List<CycleDatasBean> getCycleDatas() {
			return cycleDatas;
		}

		public void setCycleDatas(List<CycleDatasBean> cycleDatas) {
			this.cycleDatas = cycleDatas;
		}

		/**
		 * One stage of the race. Nothing ties raceid to the id of the GameRaceBean that holds this
		 * stage; the two agree only if whoever fills them sets them so.
		 */
		public static class RaceStagesBean {
			private int id;
			private int raceid;
			private int demandlevel;
			private String stagedesc;
			private String name;
			private int racetype;
			/**
			 * Rank entries for this stage, null until set. Entries keep whatever order the
			 * setter's list has, with no sorting by rank.
			 */
			private List<CooperGameRaceRanksBean> cooperGameRaceRanks;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getRaceid() {
				return raceid;
			}

			public void setRaceid(int raceid) {
				this.raceid = raceid;
			}

			public int getDemandlevel() {
				return demandlevel;
			}

			public void setDemandlevel(int demandlevel) {
				this.demandlevel = demandlevel;
			}

			public String getStagedesc() {
				return stagedesc;
			}

			public void setStagedesc(String stagedesc) {
				this.stagedesc = stagedesc;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public int getRacetype() {
				return racetype;
			}

			public void setRacetype(int racetype) {
				this.racetype = racetype;
			}

			public List<CooperGameRaceRanksBean> getCooperGameRaceRanks() {
				return cooperGameRaceRanks;
			}

			public void setCooperGameRaceRanks(List<CooperGameRaceRanksBean> cooperGameRaceRanks) {
				this.cooperGameRaceRanks = cooperGameRaceRanks;
			}

			/**
			 * One rank entry within a stage. Like its parent it copies nothing and checks nothing,
			 * so stageid need not equal the id of the RaceStagesBean whose list contains it.
			 */
			public static class CooperGameRaceRanksBean {
				private int id;
				private int gamelevel;
				private int raceid;
				private int stageid;
				private int rank;
				private int beans;
				private int contractamount;
				private int reachuserid;
				private String reachuser;
				private String gameuserid;
				private int taskreturnid;
				/**
				 * reachtime and reachTimeToString are independent fields, and the second is typed
				 * Object. Setting one never updates the other.
				 */
				private String reachtime;
				private Object reachTimeToString;
				private int issettle;
				private String settletime;
				/**
				 * The only long field here, so coin amounts above Integer.MAX_VALUE (2147483647)
				 * fit. Beans and contractamount are int and cannot hold such values.
				 */
				private long coins;

				public int getId() {
					return id;
				}

				public void setId(int id) {
					this.id = id;
				}

				public int getGamelevel() {
					return gamelevel;
				}

				public void setGamelevel(int gamelevel) {
					this.gamelevel = gamelevel;
				}

				public int getRaceid() {
					return raceid;
				}

				public void setRaceid(int raceid) {
					this.raceid = raceid;
				}

				public int getStageid() {
					return stageid;
				}

				public void setStageid(int stageid) {
					this.stageid = stageid;
				}

				public int getRank() {
					return rank;
				}

				public void setRank(int rank) {
					this.rank = rank;
				}

				public int getBeans() {
					return beans;
				}

				public void setBeans(int beans) {
					this.beans = beans;
				}

				public int getContractamount() {
					return contractamount;
				}

				public void setContractamount(int contractamount) {
					this.contractamount = contractamount;
				}

				public int getReachuserid() {
					return reachuserid;
				}

				public void setReachuserid(int reachuserid) {
					this.reachuserid = reachuserid;
				}

				public String getReachuser() {
					return reachuser;
				}

				public void setReachuser(String reachuser) {
					this.reachuser = reachuser;
				}

				public String getGameuserid() {
					return gameuserid;
				}

				public void setGameuserid(String gameuserid) {
					this.gameuserid = gameuserid;
				}

				public int getTaskreturnid() {
					return taskreturnid;
				}

				public void setTaskreturnid(int taskreturnid) {
					this.taskreturnid = taskreturnid;
				}

				public String getReachtime() {
					return reachtime;
				}

				public void setReachtime(String reachtime) {
					this.reachtime = reachtime;
				}

				public Object getReachTimeToString() {
					return reachTimeToString;
				}

				public void setReachTimeToString(Object reachTimeToString) {
					this.reachTimeToString = reachTimeToString;
				}

				public int getIssettle() {
					return issettle;
				}

				public void setIssettle(int issettle) {
					this.issettle = issettle;
				}

				public String getSettletime() {
					return settletime;
				}

				public void setSettletime(String settletime) {
					this.settletime = settletime;
				}

				public long getCoins() {
					return coins;
				}

				public void setCoins(long coins) {
					this.coins = coins;
				}
			}
		}

		/**
		 * One cycle of the race, reached through GameRaceBean.getCycleDatas. Its start and end
		 * times are plain strings with no parsing and no ordering check, so an end time earlier
		 * than its start is stored unchanged.
		 */
		public static class CycleDatasBean {
			/**
			 * Typed Object like cooperCycleRewards, so callers must check its runtime type before
			 * use.
			 */
			private Object cycleRewards;
			private int cycleId;
			private String cyclename;
			private String dataurl;
			private String endtime;
			private String starttime;

			public Object getCycleRewards() {
				return cycleRewards;
			}

			public void setCycleRewards(Object cycleRewards) {
				this.cycleRewards = cycleRewards;
			}

			public String getStarttime() {
				return starttime;
			}

			public void setStarttime(String starttime) {
				this.starttime = starttime;
			}

			public String getEndtime() {
				return endtime;
			}

			public void setEndtime(String endtime) {
				this.endtime = endtime;
			}

			public String getDataurl() {
				return dataurl;
			}

			public void setDataurl(String dataurl) {
				this.dataurl = dataurl;
			}

			public int getCycleId() {
				return cycleId;
			}

			public void setCycleId(int cycleId) {
				this.cycleId = cycleId;
			}

			public String getCyclename() {
				return cyclename;
			}

			public void setCyclename(String cyclename) {
				this.cyclename = cyclename;
			}
		}
	}
}
