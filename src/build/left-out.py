#!/usr/bin/env python3
"""Grows src/build/left-out.txt until the build compiles: builds, puts each file with a compile
error on the list, and with it each file that names a class declared only in listed files; repeats.

    python3 src/build/left-out.py [--reset]     (from the project's top folder)

--reset starts from an empty list (every file in); --annotate only writes each entry's reason again. Without it the current list is the start, so
after filling a gap: take the files off the list by hand, then run this to put back what still fails.
"""
import os, re, subprocess, sys

SRC = 'src/main/java'
LIST = 'src/build/left-out.txt'
HEADER = ('# Files of src/main/java that the build leaves out because they do not compile yet\n'
          '# (src/build/prepare-src.sh reads this; src/build/left-out.py grows it). README says why.\n')


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.split('#')[0].strip() for l in open(LIST, encoding='utf-8')} - {''}


def write_list(s, why=None):
    why = why or {}
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(HEADER + ''.join(p + ('  # ' + why[p] if why.get(p) else '') + '\n' for p in sorted(s)))


def reasons(out, info):
    """file -> why it is out: its first compile error in the pass logs, or the left-out class it uses"""
    why = {}
    n = 1
    while os.path.exists(f'target/left-out-pass{n}.log'):
        for line in open(f'target/left-out-pass{n}.log', encoding='utf-8', errors='replace'):
            m = ERR.search(line)
            if m and m.group(2) in out and m.group(2) not in why:
                msg = line[m.end():].split(')', 1)[-1].strip().strip(' :]')
                why[m.group(2)] = msg[:120]
        n += 1
    owner = {}
    for rel in out:
        for d in info.get(rel, ('', set()))[1]:
            owner.setdefault(d, rel)
    for rel in out:
        if rel in why or rel not in info:
            continue
        pkg, _, imps, words = info[rel]
        for d, o in owner.items():
            if o != rel and (d in imps or (d.rpartition('.')[0] == pkg and d.rpartition('.')[2] in words)):
                why[rel] = 'uses ' + d.rpartition('.')[2] + ' (' + o + ', left out)'
                break
    return why


LAYOUTS = {}


def layout_views(s):
    """the custom views (FQNs) in the layouts that a source names, through R.layout, a synthetic import or a binding"""
    names = set(re.findall(r'R\.layout\.(\w+)', s)) | set(re.findall(r'synthetic\.main\.(\w+)', s))
    names |= {re.sub(r'(?<!^)([A-Z])', r'_\1', b).lower() for b in re.findall(r'\b([A-Z]\w*)Binding\b', s)}
    views = set()
    for n in names:
        if n not in LAYOUTS:
            f = 'src/main/res/layout/' + n + '.xml'
            LAYOUTS[n] = set(re.findall(r'<([a-z][\w.]*\.[A-Z]\w*)', open(f, encoding='utf-8').read())) if os.path.exists(f) else set()
        views |= LAYOUTS[n]
    return views


def index():
    """file -> (package, declared FQNs, imports, words)"""
    info = {}
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, SRC)
            s = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            pkg = m.group(1) if m else ''
            decl = {pkg + '.' + n for n in re.findall(r'^(?:[\w@]+\s+)*(?:class|interface|object|enum|@interface)\s+(\w+)', s, re.M)}
            if f.endswith('.kt'):
                decl |= {pkg + '.' + n for n in re.findall(r'^(?:[\w@]+\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', s, re.M)}
                decl |= {pkg + '.' + n for n in re.findall(r'^typealias\s+(\w+)', s, re.M)}
            imps = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', s, re.M))
            imps |= layout_views(s)
            words = set(re.findall(r'\b[A-Z]\w*\b', s))
            info[rel] = (pkg, decl, imps, words)
    return info


def closure(out, info):
    while True:
        live = {}
        for rel, (pkg, decl, _, _) in info.items():
            if rel not in out:
                for d in decl:
                    live[d] = True
        dead = set()
        for rel in out:
            dead |= info[rel][1] if rel in info else set()
        dead -= set(live)
        if not dead:
            return out
        deadsimple = {}
        for d in dead:
            pk, _, n = d.rpartition('.')
            deadsimple.setdefault(pk, set()).add(n)
        more = set()
        for rel, (pkg, _, imps, words) in info.items():
            if rel in out:
                continue
            # a same-package name counts unless the file imports a class of that name from elsewhere
            local = words - {i.rpartition('.')[2] for i in imps}
            if any(i in dead or i.rpartition('.')[0] in dead for i in imps) or local & deadsimple.get(pkg, set()):
                more.add(rel)
        if not more:
            return out
        out |= more


ERR = re.compile(r'(/\S+?/target/build-src/(\S+?\.(?:kt|java)))[:\[(]')
SUPER = re.compile(r'class ([\w.]+), unresolved supertypes')


def build(info):
    owner = {}
    for rel, (_, decl, _, _) in info.items():
        for d in decl:
            owner.setdefault(d, rel)
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    files = set()
    for line in log.splitlines():
        if 'ERROR' in line or line.startswith('e: '):
            m = ERR.search(line)
            if m:
                files.add(m.group(2))
        m = SUPER.search(line)
        if m and m.group(1) in owner:
            files.add(owner[m.group(1)])
    return r.returncode, files, log


def main():
    info = index()
    if '--annotate' in sys.argv:
        out = read_list()
        write_list(out, reasons(out, info))
        return
    out = set() if '--reset' in sys.argv else read_list()
    out = {o for o in out if o in info}
    for n in range(1, 100):
        write_list(out)
        rc, bad, log = build(info)
        os.makedirs('target', exist_ok=True)
        with open(f'target/left-out-pass{n}.log', 'w', encoding='utf-8') as f:
            f.write(log)
        print(f'pass {n}: {len(out)} left out, build rc={rc}, {len(bad)} files with errors', flush=True)
        if rc == 0:
            write_list(out, reasons(out, info))
            return
        if not bad:
            sys.stdout.write(log[-4000:])
            sys.exit('left-out.py: the build failed with no file named in its errors')
        out |= bad
        out = closure(out, info)


if __name__ == '__main__':
    main()
