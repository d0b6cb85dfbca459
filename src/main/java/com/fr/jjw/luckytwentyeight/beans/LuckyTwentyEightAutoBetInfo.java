/*
 * Holds the inputs for automatic betting: a long balance, a list of start templates, one
 * user-settings record and a list of start bet numbers. Each of these is modelled by a nested
 * static class. Every field is set and read through plain accessors with no checks, so any
 * reference may be null and any number 0 until its setter runs. The nested classes are static, so
 * they can be built on their own and then attached with the setters.
 */
package com.fr.jjw.luckytwentyeight.beans;

import java.util.List;

public class LuckyTwentyEightAutoBetInfo {
	private long leftbeans;
	/**
	 * The getter returns the same list object the setter stored, so changes made through either
	 * reference show in both places.
	 */
	private List<STARTTEMPLATE> starttemplate;
	private USERSET userset;
	private List<STARTBETNUMBER> startBetNumber;
	
	public long getLeftbeans() {
		return leftbeans;
	}
	public void setLeftbeans(long leftbeans) {
		this.leftbeans = leftbeans;
	}

    public List<STARTBETNUMBER> getStartBetNumber() {
        return startBetNumber;
    }

    public void setStartBetNumber(List<STARTBETNUMBER> startBetNumber) {
        this.startBetNumber = startBetNumber;
    }

    public List<STARTTEMPLATE> getStarttemplate() {
		return starttemplate;
	}
	public void setStarttemplate(List<STARTTEMPLATE> starttemplate) {
		this.starttemplate = starttemplate;
	}
	public USERSET getUserset() {
		return userset;
	}
	public void setUserset(USERSET userset) {
		this.userset = userset;
	}
	
	/**
	 * Prints leftbeans, the template list and the user settings; list elements and userset print
	 * through their own toString, and a null reference prints as null.
	 */
	@Override
	public String toString() {
		return "SpeedTwentyEightAutoBetInfo{" +
				"leftbeans=" + leftbeans +
				", starttemplate=" + starttemplate +
				", userset=" + userset +
				'}';
	}

	/**
	 * Pairs a bet number with an id; both are ints that stay 0 until set.
	 */
	public static class STARTBETNUMBER{
		private int betnumber;
        private int id;

        public int getBetnumber() {
            return betnumber;
        }

        public void setBetnumber(int betnumber) {
            this.betnumber = betnumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
	/**
	 * One start template: an id, a name, a long bean total and int win and loss model codes, all
	 * filled through setters after the no-argument constructor.
	 */
	public static class STARTTEMPLATE{
		
		private int id;
		private String name;
		private long totalbeans;
		private int winmodel;
		private int lossmodel;
		
		public int getLossmodel() {
			return lossmodel;
		}

		public int getWinmodel() {
			return winmodel;
		}

		public void setWinmodel(int winmodel) {
			this.winmodel = winmodel;
		}

		public void setLossmodel(int lossmodel) {
			this.lossmodel = lossmodel;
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
		public long getTotalbeans() {
			return totalbeans;
		}
		public void setTotalbeans(long totalbeans) {
			this.totalbeans = totalbeans;
		}
		
		
		/**
		 * Prints id, name and totalbeans only; winmodel and lossmodel are not part of the text,
		 * and a null name appears as null.
		 */
		@Override
		public String toString() {
			return "STARTTEMPLATE{" +
					"id=" + id +
					", name=" + name +
					", totalbeans=" + totalbeans +
					'}';
		}
	}

	/**
	 * Settings for one automatic betting run, kept as a mix of int and long fields that all
	 * default to 0 or null until set.
	 */
	public static class USERSET{
		private int betcount;
		private int betstartnumber;
		private long highbeans;
		private int lossmodel;
		private int lowbeans;
		private String name;
		private int winmodel;
		private long id;
        private long totalbeans;
        private int bettotalcount;
		public int getBettotalcount() {
			return bettotalcount;
		}
		public void setBettotalcount(int bettotalcount) {
			this.bettotalcount = bettotalcount;
		}
		public long getTotalbeans() {
			return totalbeans;
		}
		public void setTotalbeans(long totalbeans) {
			this.totalbeans = totalbeans;
		}
		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public int getBetcount() {
			return betcount;
		}
		public void setBetcount(int betcount) {
			this.betcount = betcount;
		}
		public int getBetstartnumber() {
			return betstartnumber;
		}
		public void setBetstartnumber(int betstartnumber) {
			this.betstartnumber = betstartnumber;
		}
		public long getHighbeans() {
			return highbeans;
		}
		public void setHighbeans(long highbeans) {
			this.highbeans = highbeans;
		}
		public int getLossmodel() {
			return lossmodel;
		}
		public void setLossmodel(int lossmodel) {
			this.lossmodel = lossmodel;
		}
		public int getLowbeans() {
			return lowbeans;
		}
		public void setLowbeans(int lowbeans) {
			this.lowbeans = lowbeans;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getWinmodel() {
			return winmodel;
		}
		public void setWinmodel(int winmodel) {
			this.winmodel = winmodel;
		}
		
		
		/**
		 * Prints the seven settings fields from betcount to winmodel; id, totalbeans and
		 * bettotalcount do not appear in the output.
		 */
		@Override
		public String toString() {
			return "USERSET{" +
					"betcount=" + betcount +
					", betstartnumber=" + betstartnumber +
					", highbeans=" + highbeans +
					", lossmodel=" + lossmodel +
					", lowbeans=" + lowbeans +
					", name=" + name +
					", winmodel=" + winmodel +
					'}';
		}
	}
}
